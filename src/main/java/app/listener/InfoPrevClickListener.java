/*
 * Steps InfoActivity back one entry: speech and animations are reset, a click sound plays, and the
 * title and HTML description are redrawn from the shared items list.
 */
package app.listener;

import android.os.Build;
import android.text.Html;
import android.view.View;

import com.priririo.englishessay.activity.InfoActivity;

public class InfoPrevClickListener implements View.OnClickListener {
    public final InfoActivity activity;

    public InfoPrevClickListener(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        this.activity.resetSpeech();
        this.activity.clearAnimations();
        this.activity.playEffect("click.mp3");
        activity.prevButton.startAnimation(activity.enterAnimation);
        // Example: at position 2 this becomes 1 and entry 1 is shown; at position 0 it becomes -1
        // and is put back to 0 below, leaving the current texts untouched.
        activity.position = activity.position - 1;
        if (activity.position >= 0) {
            activity.categoryName = this.activity.items.get(this.activity.position).title;
            this.activity.titleView.setText(this.activity.categoryName);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                this.activity.descriptionView.setText(Html.fromHtml(activity.items.get(activity.position).description, Html.FROM_HTML_MODE_COMPACT));
            } else {
                this.activity.descriptionView.setText(Html.fromHtml(activity.items.get(activity.position).description));
            }
        } else {
            activity.position = 0;
        }
    }
}
