/*
 * Exits the app from the start screen. It dismisses activity.mainDialog, then finishes this
 * activity and, through finishAffinity, the activities below it in the task that share its
 * affinity.
 */
package app.listener;

import android.view.View;

import com.priririo.englishessay.activity.StartActivity;

public class StartExitListener implements View.OnClickListener
    {
        public final StartActivity activity;

        public StartExitListener(StartActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void onClick(View view)
        {
            activity.playEffect("click.mp3");
            activity.mainDialog.dismiss();
            activity.finish();
            activity.finishAffinity();
        }
    }
