/*
 * Moves the story screen to the next essay. It resets speech, counts the click in
 * activity.readCount and refreshes the displayed title, text and backgrounds.
 */
package app.listener;

import android.view.View;

import com.priririo.englishessay.activity.StoryActivity;

public class StoryNextListener implements View.OnClickListener
    {
        public final StoryActivity activity;

        public StoryNextListener(StoryActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void onClick(View view)
        {
            activity.resetSpeech();
            // readCount rises on every click, even at the last essay, where the position does not
            // change.
            activity.readCount++;
            activity.clearAllAnimations();
            activity.playEffect("click.mp3");
            activity.nextButton.startAnimation(activity.fadeInAnimation);
            // With n essays and position at the last index, position goes to n, fails the check
            // and steps back, so it stays on the last essay.
            if (++activity.position < activity.essays.size())
            {
                activity.categoryName = activity.essays.get(activity.position).title;
                activity.titleView.setText(activity.categoryName);
                activity.showEssayText();
            }
            else
            {
                activity.position--;
            }
            activity.updateBackgrounds();
        }
    }
