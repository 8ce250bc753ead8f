/*
 * Share button on the story screen. It opens the system chooser with a plain-text send intent, so
 * the user picks the target app. The text comes from the activity's title and essay views at tap
 * time.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.priririo.englishessay.activity.StoryActivity;

public class StoryShareListener implements View.OnClickListener
{
	public final StoryActivity activity;

	public StoryShareListener(StoryActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		activity.playEffect ("click.mp3");
		activity.clearAllAnimations ();
		activity.shareButton.startAnimation (activity.fadeInAnimation);
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType ("text/plain");
		// Shares the title, a blank line, then the full essay text.
		intent.putExtra (Intent.EXTRA_TEXT, activity.titleView.getText ().toString () + "\n\n" + activity.essayText.getText ().toString ());
		// "Share App" is only the title of the chooser window.
		activity.startActivity (Intent.createChooser (intent, "Share App"));
	}
}
