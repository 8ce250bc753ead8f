/*
 * Closes the start screen's current dialog, held in activity.mainDialog, after playing the click
 * sound. mainDialog must have been created and set before this listener runs.
 */
package app.listener;

import android.view.View;

import com.priririo.englishessay.activity.StartActivity;

public class StartCancelDialogListener implements View.OnClickListener
    {
        public final StartActivity activity;

        public StartCancelDialogListener(StartActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void onClick(View v)
        {
            activity.playEffect("click.mp3");
            activity.mainDialog.dismiss();
        }
    }
