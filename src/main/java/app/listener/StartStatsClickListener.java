/*
 * Same home-button sequence as the others: home animations stop, the stats button fades, a click
 * plays and the list screen starts.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.priririo.englishessay.R;
import com.priririo.englishessay.activity.QuescatActivity;
import com.priririo.englishessay.activity.StartActivity;

/**
 * Opens QuescatActivity with the "chapterread" page under the title "Stats"; the view animated is
 * statsButton.
 */
public class StartStatsClickListener implements View.OnClickListener {
    public final StartActivity activity;

    public StartStatsClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.clearHomeAnimations();
        activity.statsButton.startAnimation(activity.fadeAnimation);
        this.activity.playEffect("click.mp3");
        Intent intent = new Intent(this.activity, QuescatActivity.class);
        // The title and page name travel as string extras, and their keys must match what
        // QuescatActivity reads.
        intent.putExtra("categoryname", "Stats");
        intent.putExtra("pagename", "chapterread");
        this.activity.startActivity(intent);
        // Must follow startActivity directly for the left slide to apply to this switch.
        this.activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);

    }
}
