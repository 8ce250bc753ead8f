package app.listener;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.priririo.englishessay.activity.StartActivity;

/**
 * Builds and shows the four-icon menu dialog; a new Dialog replaces activity.menuDialog on every
 * tap.
 */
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
        activity.menuDialog = new Dialog(activity);
        // These are raw resource IDs rather than R constants, so they must be updated if the
        // generated resources change.
        activity.menuDialog.setContentView(2131361847);
        activity.topLeftImage = (ImageView) activity.menuDialog.findViewById(2131165358);
        activity.topRightImage = (ImageView) activity.menuDialog.findViewById(2131165359);
        activity.bottomLeftImage = (ImageView) activity.menuDialog.findViewById(2131165351);
        activity.bottomRightImage = (ImageView) activity.menuDialog.findViewById(2131165360);
        // each icon is sized to a ninth of the screen width
        activity.setViewSize(activity.topLeftImage, activity.getScreenSize().x / 9, activity.getScreenSize().x / 9);
        // Integer division: on a 1080-pixel-wide screen each icon is 120 × 120.
        activity.setViewSize(activity.topRightImage, activity.getScreenSize().x / 9, activity.getScreenSize().x / 9);
        activity.setViewSize(activity.bottomLeftImage, activity.getScreenSize().x / 9, activity.getScreenSize().x / 9);
        activity.setViewSize(activity.bottomRightImage, activity.getScreenSize().x / 9, activity.getScreenSize().x / 9);
        // Each icon listener receives the activity, which holds the dialog and all four icons as
        // fields.
        activity.topLeftImage.setOnClickListener(new StartPrivacyListener(activity));
        activity.topRightImage.setOnClickListener(new StartRateListener(activity));
        activity.bottomLeftImage.setOnClickListener(new StartShareListener(activity));
        activity.bottomRightImage.setOnClickListener(new StartSupportDialogListener(activity));
        activity.menuDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        activity.menuDialog.show();
        Window window = activity.menuDialog.getWindow();
        window.setLayout(-1, -2);
        window.setGravity(48);

    }
}
