/*
 * Enlarges the info screen's body text by 2 pixels per click, with the click sound and an
 * animation on the zoom-in view.
 */
package app.listener;

import android.util.TypedValue;
import android.view.View;

import com.priririo.englishessay.activity.InfoActivity;

public class InfoTextIncreaseListener implements View.OnClickListener
{
    public final InfoActivity activity;

    public InfoTextIncreaseListener(InfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.playEffect("click.mp3");
        activity.clearAnimations();
        activity.zoomInView.startAnimation(activity.enterAnimation);
        // getTextSize returns pixels, so COMPLEX_UNIT_PX keeps the unit. For example, 40px becomes
        // 42px.
        activity.descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.descriptionView.getTextSize() + 2);
    }
}
