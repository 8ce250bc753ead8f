/*
 * Follows the same steps as the other home buttons: stop home animations, fade the button, play a
 * click, then start the list screen.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.priririo.englishessay.R;
import com.priririo.englishessay.activity.QuescatActivity;
import com.priririo.englishessay.activity.StartActivity;

/**
 * Opens QuescatActivity with the "poet" page under the title "Poets"; the view animated is
 * poetsButton.
 */
public class StartPoetsClickListener implements View.OnClickListener {
    public final StartActivity activity;

    public StartPoetsClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.clearHomeAnimations();
        activity.poetsButton.startAnimation(activity.fadeAnimation);
        this.activity.playEffect("click.mp3");
        Intent intent = new Intent(this.activity, QuescatActivity.class);
        // Extras are looked up by key, so "categoryname" and "pagename" must match what
        // QuescatActivity reads.
        intent.putExtra("categoryname", "Poets");
        intent.putExtra("pagename", "poet");
        this.activity.startActivity(intent);
        // Called right after startActivity so that the left slide applies to this switch.
        this.activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);

    }
}
