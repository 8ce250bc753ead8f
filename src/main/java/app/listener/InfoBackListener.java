/*
 * Handles the back button on the info screen: plays the click sound, animates the button, resets
 * speech, then closes the activity with a custom transition.
 */
package app.listener;

import android.view.View;

import com.priririo.englishessay.activity.InfoActivity;

public class InfoBackListener implements View.OnClickListener
    {
        public final InfoActivity activity;

        public InfoBackListener(InfoActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void onClick(View view)
        {
            activity.playEffect("click.mp3");
            activity.clearAnimations();
            activity.backButton.startAnimation(activity.enterAnimation);
            activity.resetSpeech();
            activity.finish();
            // overridePendingTransition comes after finish so this pair of animations is used for
            // the closing transition.
            activity.overridePendingTransition(com.priririo.englishessay.R.anim.abc_tooltip_exit,
                    com.priririo.englishessay.R.anim.abc_tooltip_enter);
        }
    }
