/*
 * Opens the system share chooser with a plain-text invitation that holds the app's store page
 * address. Before that it resets the menu animations, fades the top-right image and plays the
 * click sound.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.priririo.englishessay.activity.StartActivity;

public class StartShareListener implements View.OnClickListener
    {
        public final StartActivity activity;

        public StartShareListener(StartActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void onClick(View v)
        {
            activity.clearMenuAnimations();
            activity.topRightImage.startAnimation(activity.fadeAnimation);
            activity.playEffect("click.mp3");
            // The address is built from getPackageName at run time, so it follows the package the
            // app is installed under.
            String shareBody = "Invite you to install this app : "
                    + "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
            activity.startActivity(Intent.createChooser(sharingIntent, "Share App"));
        }
    }
