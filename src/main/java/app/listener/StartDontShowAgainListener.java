/*
 * Records the choice to stop seeing the start-screen dialog by writing true under the
 * dontshowagain key, then dismisses activity.mainDialog.
 */
package app.listener;

import android.content.SharedPreferences;
import android.view.View;

import com.priririo.englishessay.activity.StartActivity;

public class StartDontShowAgainListener implements View.OnClickListener
    {
        public final SharedPreferences.Editor editor;
        public final StartActivity activity;

        public StartDontShowAgainListener(StartActivity activity, SharedPreferences.Editor editor)
        {
            this.activity = activity;
            this.editor = editor;
        }

        @Override
        public void onClick(View v)
        {
            activity.playEffect("click.mp3");
            // A null editor skips the write but still closes the dialog. commit writes
            // synchronously, so the value is stored before the dismiss.
            if (editor != null)
            {
                editor.putBoolean("dontshowagain", true);
                editor.commit();
            }
            activity.mainDialog.dismiss();
        }
    }
