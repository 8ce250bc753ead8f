/*
 * Moves StoryActivity back one essay: it resets speech, counts a read, and redraws the title, text
 * and backgrounds.
 */
package app.listener;

import android.view.View;

import com.priririo.englishessay.activity.StoryActivity;

public class StoryNextClickListener implements View.OnClickListener {
    public final StoryActivity activity;

    public StoryNextClickListener(StoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.resetSpeech();
        // Counts every click, including one at the first essay where the position does not change.
        activity.readCount = activity.readCount + 1;
        this.activity.clearAllAnimations();
        this.activity.playEffect("click.mp3");
        activity.prevButton.startAnimation(activity.fadeInAnimation);
        activity.position = activity.position - 1;
        if (activity.position >= 0) {
            activity.categoryName = this.activity.essays.get(this.activity.position).title;
            this.activity.titleView.setText(this.activity.categoryName);
            this.activity.showEssayText();
        } else {
            // Example: at position 0 the step gives -1, so it is put back to 0 and the essay
            // stays; backgrounds refresh either way.
            activity.position = 0;
        }
        this.activity.updateBackgrounds();
    }
}
