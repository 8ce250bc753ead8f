/*
 * Shrinks the info screen's body text by 2 pixels per click, with the click sound and an animation
 * on the zoom-out view.
 */
package app.listener;

import android.util.TypedValue;
import android.view.View;

import com.priririo.englishessay.activity.InfoActivity;

public class InfoTextDecreaseListener implements View.OnClickListener
{
    public final InfoActivity activity;

    public InfoTextDecreaseListener(InfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.playEffect("click.mp3");
        activity.clearAnimations();
        activity.zoomOutView.startAnimation(activity.enterAnimation);
        // getTextSize returns pixels, so the new size is set in COMPLEX_UNIT_PX. For example, 42px
        // becomes 40px.
        activity.descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.descriptionView.getTextSize() - 2);
    }
}
