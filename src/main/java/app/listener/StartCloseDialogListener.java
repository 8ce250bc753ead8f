/*
 * Plays the click sound and dismisses whichever dialog is stored in activity.mainDialog. That
 * field is replaced each time a dialog is opened, so the latest one is closed.
 */
package app.listener;

import android.view.View;

import com.priririo.englishessay.activity.StartActivity;

public class StartCloseDialogListener implements View.OnClickListener
    {
        public final StartActivity activity;

        public StartCloseDialogListener(StartActivity activity)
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
