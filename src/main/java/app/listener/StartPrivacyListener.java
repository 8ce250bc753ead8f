package app.listener;

import android.content.Intent;
import android.view.View;

import com.priririo.englishessay.activity.PrivacyActivity;
import com.priririo.englishessay.activity.StartActivity;

/**
 * Privacy button on the start screen. It resets the menu animations, fades the top-left image,
 * plays the click sound and opens PrivacyActivity on top of the start screen.
 */
public class StartPrivacyListener implements View.OnClickListener
{
	public final StartActivity activity;

	public StartPrivacyListener(StartActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		activity.clearMenuAnimations ();
		activity.topLeftImage.startAnimation (activity.fadeAnimation);
		activity.playEffect ("click.mp3");
		Intent intent = new Intent(activity, PrivacyActivity.class);
		activity.startActivity (intent);
	}
}
