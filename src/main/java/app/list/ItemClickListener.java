/*
 * Handles a tap on one list row: plays the click sound, moves the tap animation to this row and
 * opens the screen that fits the adapter's pageName. "poet" rows open QuescatActivity as a
 * "subcategory" page. Subcategory, favourite and chapter-read rows open StoryActivity, and "info"
 * rows open InfoActivity, each passing the essay's fields as extras. Any other pageName starts
 * nothing but still records the row and applies the transition.
 */
package app.list;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.priririo.englishessay.R;
import com.priririo.englishessay.activity.InfoActivity;
import com.priririo.englishessay.activity.QuescatActivity;
import com.priririo.englishessay.activity.StoryActivity;

import model.EssayItem;

public class ItemClickListener implements View.OnClickListener
{
	public final ItemAdapter adapter;
	public final EssayItem essay;

	public ItemClickListener(ItemAdapter adapter, EssayItem essay)
	{
		this.adapter = adapter;
		this.essay = essay;
	}

	public void onClick(View view)
	{
		adapter.playClickSound();
		// Stops the animation left on the previously tapped row before starting it on this one.
		if (adapter.selectedView != null) adapter.selectedView.clearAnimation ();
		view.startAnimation (adapter.animation);
		if (adapter.pageName.equals ("poet"))
		{
			adapter.launchIntent = new Intent(adapter.context, QuescatActivity.class);
			adapter.launchIntent.putExtra ("description", essay.description);
			adapter.launchIntent.putExtra ("Id", essay.id);
			// The next screen is told it lists subcategories, and its rows then take the
			// StoryActivity branch.
			adapter.launchIntent.putExtra ("pagename", "subcategory");
			adapter.launchIntent.putExtra ("categoryname", essay.title);
			adapter.context.startActivity (adapter.launchIntent);
		}
		else if (adapter.pageName.equals ("subcategory") || adapter.pageName.equals ("favorite") || adapter.pageName.equals ("chapterread"))
		{
			adapter.launchIntent = new Intent(adapter.context, StoryActivity.class);
			// The current pageName is passed on, so the story screen knows which list it came
			// from.
			adapter.launchIntent.putExtra ("pagename", adapter.pageName);
			adapter.launchIntent.putExtra ("Id", essay.categoryId);
			adapter.launchIntent.putExtra ("chapter", essay.categoryName);
			adapter.launchIntent.putExtra ("categoryname", essay.title);
			adapter.launchIntent.putExtra ("position", essay.position);
			adapter.context.startActivity (adapter.launchIntent);
		}
		else if (adapter.pageName.equals ("info"))
		{
			adapter.launchIntent = new Intent(adapter.context, InfoActivity.class);
			adapter.launchIntent.putExtra ("categoryname", essay.title);
			adapter.launchIntent.putExtra ("position", essay.position);
			adapter.context.startActivity (adapter.launchIntent);
		}
		// Recorded after the launch, so the next tap can clear this row's animation.
		adapter.selectedView = view;
		((Activity)adapter.context).overridePendingTransition (R.anim.screen_in, R.anim.screen_out);
	}
}
