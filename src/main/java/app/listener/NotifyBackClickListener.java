/*
 * Close button handler for NotifyActivity: it animates the button, opens LogoActivity with a left
 * slide and finishes the notification screen.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.priririo.englishessay.R;
import com.priririo.englishessay.activity.LogoActivity;
import com.priririo.englishessay.activity.NotifyActivity;

public class NotifyBackClickListener implements View.OnClickListener {
    public final NotifyActivity activity;

    public NotifyBackClickListener(NotifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.closeButton.startAnimation(activity.animation);
        Intent intent = new Intent(activity, LogoActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
        // Finishing after the start replaces this screen, so Back from the logo screen does not
        // return here.
        activity.finish();
    }
}
