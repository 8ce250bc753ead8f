/*
 * Sends the support dialog's feedback by email. It validates the subject and comment fields that
 * StartSupportDialogListener stored on the activity, appends the app name and opens a chooser for
 * a send intent. The activity finishes only after the chooser starts; if no handler is found, a
 * toast is shown and the screen stays open.
 */
package app.listener;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.priririo.englishessay.activity.StartActivity;

public class StartEmailListener implements View.OnClickListener
    {
        public final StartActivity activity;

        public StartEmailListener(StartActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void onClick(View v)
        {
            activity.playEffect("click.mp3");
            activity.submitButton.startAnimation(activity.fadeAnimation);
            String comment = activity.commentInput.getText().toString();
            // The subject is checked first, and each failure returns at once, so at most one field
            // shows an error per click.
            if (TextUtils.isEmpty(activity.subjectInput.getText().toString()))
            {
                activity.subjectInput.setError("Subject cannot be Empty");
                return;
            }
            if (TextUtils.isEmpty(comment))
            {
                activity.commentInput.setError("Comment cannot be Empty");
                return;
            }
            // Adds a signature after two blank lines, so "Hi" becomes "Hi\n\n\nEnglish Essay".
            comment = comment + "\n\n\n" + "English Essay";

            String[] TO = new String[]{"feedback@support.example"};
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setData(Uri.parse("mailto:"));
            emailIntent.setType("text/plain");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
            emailIntent.putExtra(Intent.EXTRA_SUBJECT,
                    activity.subjectInput.getText().toString());
            emailIntent.putExtra(Intent.EXTRA_TEXT, comment);
            try
            {
                activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                activity.finish();
            }
            catch (ActivityNotFoundException ex)
            {
                Toast.makeText(activity, "There is no email client installed.", Toast.LENGTH_SHORT).show();
            }
        }
    }
