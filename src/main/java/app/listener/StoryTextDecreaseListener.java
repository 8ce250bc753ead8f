package app.listener;

import android.util.TypedValue;
import android.view.View;

import com.priririo.englishessay.activity.StoryActivity;

/**
 * Text-size minus button on the story screen. getTextSize returns pixels, so the new size is set
 * in pixel units. Each tap therefore shrinks the essay text by exactly 2 px, e.g. 40 to 38.
 */
public class StoryTextDecreaseListener implements View.OnClickListener
{
	public final StoryActivity activity;

	public StoryTextDecreaseListener(StoryActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		activity.playEffect ("click.mp3");
		activity.clearAllAnimations ();
		activity.zoomOutView.startAnimation (activity.fadeInAnimation);
		activity.essayText.setTextSize (TypedValue.COMPLEX_UNIT_PX, activity.essayText.getTextSize () - 2);
	}
}
