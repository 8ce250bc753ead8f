/*
 * Drives the splash progress bar from a background thread. It counts LogoActivity's shared
 * progress field up to 100 and posts each value to the activity's handler to paint. The task that
 * carries 100 opens StartActivity and closes the splash.
 */
package app.listener;

import android.content.Intent;
import android.widget.ProgressBar;

import com.priririo.englishessay.R;
import com.priririo.englishessay.activity.LogoActivity;
import com.priririo.englishessay.activity.StartActivity;

public class LogoProgressRunnable implements Runnable {
    public final LogoActivity activity;
    public final ProgressBar bar;

    public LogoProgressRunnable(LogoActivity activity, ProgressBar bar) {
        this.activity = activity;
        this.bar = bar;
    }

    @Override
    public void run() {
        // Starts from whatever progress already holds; at 100 or more no task is posted and
        // nothing navigates.
        while (this.activity.progress < 100) {
            this.activity.progress++;
            // Copied into a final local because the posted task runs later and must not read the
            // field, which keeps changing.
            final int progress = this.activity.progress;
            this.activity.handler.post(new Runnable() {
                @Override
                public void run() {
                    // Shows the value counted when this task was posted, so however many tasks
                    // are queued, only the last one sees 100.
                    bar.setProgress(progress);
                    // Only the task posted at 100 leaves; finish() keeps LogoActivity off the back
                    // stack.
                    if (progress == 100) {

                        try {
                            // This pause runs on the handler's thread, not on the counting thread.
                            Thread.sleep(10);
                            Intent intent = new Intent(activity.getBaseContext(), StartActivity.class);
                            activity.startActivity(intent);
                            activity.finish();
                            activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                    }
                }
            });
            try {
                // Paces the count: from 0, the 100 steps take about three seconds.
                Thread.sleep(30);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    }
}
