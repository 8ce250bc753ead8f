package app.listener;

import android.view.View;

import com.priririo.englishessay.activity.StoryActivity;

/**
 * Action button on the story screen. It gives the click sound and fade, then asks the activity to
 * save the reading progress.
 */
public class StoryActionListener implements View.OnClickListener
{
	public final StoryActivity activity;

	public StoryActionListener(StoryActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		activity.playEffect ("click.mp3");
		activity.clearAllAnimations ();
		activity.backButton.startAnimation (activity.fadeInAnimation);
		activity.saveReadingProgress ();
	}
}
