/*
 * StartSupportDialogListener wires this to the support dialog's cancel button. It plays the click
 * sound, starts the fade animation on activity.cancelButton and dismisses activity.mainDialog.
 */
package app.listener;

import android.view.View;

import com.priririo.englishessay.activity.StartActivity;

/**
 * Closes the support dialog, animating its cancel button.
 */
public class StartDialogCloseListener implements View.OnClickListener
    {
        public final StartActivity activity;

        public StartDialogCloseListener(StartActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void onClick(View v)
        {
            activity.playEffect("click.mp3");
            activity.cancelButton.startAnimation(activity.fadeAnimation);
            activity.mainDialog.dismiss();
        }
    }
