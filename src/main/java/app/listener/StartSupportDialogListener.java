/*
 * Builds and shows a new support dialog on each click, storing the dialog, its two buttons and its
 * two text inputs on the activity. The StartDialogCloseListener and StartEmailListener attached
 * here read those activity fields when pressed. Because every click overwrites the fields, they
 * refer to the most recent dialog.
 */
package app.listener;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.priririo.englishessay.activity.StartActivity;

public class StartSupportDialogListener implements View.OnClickListener
    {
        public final StartActivity activity;

        public StartSupportDialogListener(StartActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void onClick(View v)
        {
            activity.clearMenuAnimations();
            activity.bottomRightImage.startAnimation(activity.fadeAnimation);
            activity.playEffect("click.mp3");
            activity.mainDialog = new Dialog(activity);
            activity.mainDialog.setContentView(com.priririo.englishessay.R.layout.support_dialog);
            // StartDialogCloseListener animates the cancel button through this same field.
            activity.cancelButton = activity.mainDialog.findViewById(com.priririo.englishessay.R.id.cancel_button);
            // These lookups run on the dialog after setContentView. Before that the dialog has no
            // views, and findViewById would return null.
            activity.submitButton = activity.mainDialog.findViewById(com.priririo.englishessay.R.id.submit_button);
            activity.subjectInput = activity.mainDialog.findViewById(com.priririo.englishessay.R.id.first_input);
            activity.commentInput = activity.mainDialog.findViewById(com.priririo.englishessay.R.id.second_input);
            activity.cancelButton.setOnClickListener(new StartDialogCloseListener(activity));
            activity.submitButton.setOnClickListener(new StartEmailListener(activity));
            // A transparent window background leaves only the layout's own drawing visible.
            activity.mainDialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            activity.mainDialog.show();
        }
    }
