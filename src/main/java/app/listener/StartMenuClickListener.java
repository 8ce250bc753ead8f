/*
 * Opens the home menu as a dialog pinned to the top of the screen. Four icons are looked up in the
 * dialog and stored in StartActivity's image fields. Each is sized square to the screen width and
 * given a privacy, rate, share or support handler.
 */
package app.listener;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.priririo.englishessay.R;
import com.priririo.englishessay.activity.StartActivity;

public class StartMenuClickListener implements View.OnClickListener {

    public final StartActivity activity;

    public StartMenuClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.clearHomeAnimations();
        activity.logoImage.startAnimation(activity.fadeAnimation);
        this.activity.playEffect("click.mp3");
        // A new dialog is made on each click and stored in menuDialog, and the image fields then
        // point into that dialog.
        activity.menuDialog = new Dialog(activity);
        activity.menuDialog.setContentView(R.layout.menu_dialog);
        activity.topLeftImage = activity.menuDialog.findViewById(R.id.menu_privacy);
        activity.topRightImage = activity.menuDialog.findViewById(R.id.menu_rate);
        activity.bottomLeftImage = activity.menuDialog.findViewById(R.id.menu_share);
        activity.bottomRightImage = activity.menuDialog.findViewById(R.id.menu_support);
        // each icon is sized to a ninth of the screen width
        activity.setViewSize(activity.topLeftImage, activity.getScreenSize().x / 9, activity.getScreenSize().x / 9);
        // Example: on a 1080-pixel-wide screen each icon becomes 120 by 120.
        activity.setViewSize(activity.topRightImage, activity.getScreenSize().x / 9, activity.getScreenSize().x / 9);
        activity.setViewSize(activity.bottomLeftImage, activity.getScreenSize().x / 9, activity.getScreenSize().x / 9);
        activity.setViewSize(activity.bottomRightImage, activity.getScreenSize().x / 9, activity.getScreenSize().x / 9);
        activity.topLeftImage.setOnClickListener(new StartPrivacyListener(activity));
        activity.topRightImage.setOnClickListener(new StartRateListener(activity));
        activity.bottomLeftImage.setOnClickListener(new StartShareListener(activity));
        activity.bottomRightImage.setOnClickListener(new StartSupportDialogListener(activity));
        // The transparent window background lets the layout's own shape show.
        activity.menuDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        activity.menuDialog.show();
        // Width, height and top gravity are set on the window after show(), giving a full-width
        // strip at content height along the top edge.
        Window window = activity.menuDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.TOP);

    }
}
