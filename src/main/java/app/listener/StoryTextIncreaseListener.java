package app.listener;

import android.util.TypedValue;
import android.view.View;

import com.priririo.englishessay.activity.StoryActivity;

/**
 * Text-size plus button, the mirror of the decrease listener. The size is read in pixels and set
 * back in pixel units, so each tap adds exactly 2 px, e.g. three taps from 40 give 46.
 */
public class StoryTextIncreaseListener implements View.OnClickListener
{
	public final StoryActivity activity;

	public StoryTextIncreaseListener(StoryActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		activity.playEffect ("click.mp3");
		activity.clearAllAnimations ();
		activity.zoomInView.startAnimation (activity.fadeInAnimation);
		activity.essayText.setTextSize (TypedValue.COMPLEX_UNIT_PX, activity.essayText.getTextSize () + 2);
	}
}
