package app.listener;

import android.view.View;

import com.priririo.englishessay.R;
import com.priririo.englishessay.activity.StoryActivity;

import settings.SoundSettings;

/**
 * Music toggle on the story screen. The static SoundSettings.musicMuted flag holds the state, and
 * each tap flips it. The button icon, the flag and background playback are kept in step.
 */
public class StoryMusicToggleListener implements View.OnClickListener
{
	public final StoryActivity activity;

	public StoryMusicToggleListener(StoryActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		activity.clearAllAnimations ();
		activity.musicButton.startAnimation (activity.fadeInAnimation);
		activity.playEffect ("click.mp3");
		if (SoundSettings.musicMuted == false)
		{
			// music is playing: stop it
			SoundSettings.musicMuted = true;
			// The icon shows the new state, not the one being left.
			activity.musicButton.setBackgroundResource (R.drawable.music_off);
			activity.stopBackgroundMusic ();
		} else {
			// music is stopped: start it again
			activity.playBackgroundMusic ("backmusic.mp3"); 
			SoundSettings.musicMuted = false;
			activity.musicButton.setBackgroundResource (R.drawable.music_on);
		}
	}
}
