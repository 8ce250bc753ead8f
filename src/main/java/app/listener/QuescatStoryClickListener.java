/*
 * Opens StoryActivity from a QuescatActivity row. It animates the tapped text view and passes the
 * activity's chapter, subcategory name, position and saved category id as extras.
 */
package app.listener;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.priririo.englishessay.R;
import com.priririo.englishessay.activity.QuescatActivity;
import com.priririo.englishessay.activity.StoryActivity;

public class QuescatStoryClickListener implements View.OnClickListener {
    public final QuescatActivity activity;
    public final TextView view;

    public QuescatStoryClickListener(QuescatActivity activity, TextView textView) {
        this.activity = activity;
        this.view = textView;
    }

    @Override
    public void onClick(View view) {
        this.view.startAnimation(this.activity.fadeAnimation);
        this.activity.playEffect("click.mp3");
        Intent intent = new Intent(this.activity, StoryActivity.class);
        // If this value becomes StoryActivity's pageName, it matches neither "favorite" nor
        // "info", so StoryLoadTask loads by category. Position then picks the first essay shown
        // and must fall inside that list.
        intent.putExtra("pagename", "subcategory");
        intent.putExtra("chapter", this.activity.lastCategory);
        intent.putExtra("categoryname", this.activity.subcategoryName);
        intent.putExtra("position", this.activity.position);
        intent.putExtra("Id", this.activity.savedCategoryId);
        this.activity.startActivity(intent);
        this.activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }
}
