/*
 * Asks for confirmation before clearing all favorites on QuescatActivity. A new dialog is built on
 * each click and stored in the activity's dialog field. Its Yes and No labels get handlers that
 * also receive both buttons.
 */
package app.listener;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priririo.englishessay.R;
import com.priririo.englishessay.activity.QuescatActivity;

public class QuescatDeleteClickListener implements View.OnClickListener {
    public final QuescatActivity activity;

    public QuescatDeleteClickListener(QuescatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.backButton.clearAnimation();
        this.activity.playEffect("click.mp3");
        this.activity.deleteButton.startAnimation(this.activity.fadeAnimation);
        activity.dialog = new Dialog(this.activity);
        this.activity.dialog.setContentView(R.layout.dialog_delete);
        TextView downloadLabel = this.activity.dialog.findViewById(R.id.download_label);
        TextView buttonNo = this.activity.dialog.findViewById(R.id.button_no);
        TextView buttonYes = this.activity.dialog.findViewById(R.id.button_yes);
        downloadLabel.setText("Do you really want to delete all your Favorite?");
        buttonNo.setOnClickListener(new QuescatDismissListener(this.activity, buttonYes, buttonNo));
        // The two handlers take the buttons in opposite order: No gets (yes, no) and Yes gets (no,
        // yes).
        buttonYes.setOnClickListener(new QuescatClearFavoritesListener(this.activity, buttonNo, buttonYes));
        // The transparent window background lets the dialog layout's own background show, and the
        // window spans the full width at content height.
        this.activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.activity.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.activity.dialog.show();

    }
}
