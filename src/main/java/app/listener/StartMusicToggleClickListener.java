/*
 * Toggles background music from the home screen using the static SoundSettings.musicMuted flag,
 * and swaps the button image between the mute and audio drawables.
 */
package app.listener;

import android.view.View;

import settings.SoundSettings;
import com.priririo.englishessay.R;
import com.priririo.englishessay.activity.StartActivity;

public class StartMusicToggleClickListener implements View.OnClickListener {
    public final StartActivity activity;

    public StartMusicToggleClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        this.activity.clearHomeAnimations();
        activity.musicButton.startAnimation(activity.fadeAnimation);
        this.activity.playEffect("click.mp3");
        // The flag is static, so its state is shared by every screen that reads it. The order
        // differs by branch: muting sets the flag before stopping the music, while unmuting starts
        // playback before clearing the flag.
        if (!SoundSettings.musicMuted) {
            SoundSettings.musicMuted = true;
            this.activity.musicButton.setBackgroundResource(R.drawable.mutexml);
            this.activity.stopBackgroundMusic();

        } else {
            this.activity.playBackgroundMusic("backmusic.mp3");
            SoundSettings.musicMuted = false;
            this.activity.musicButton.setBackgroundResource(R.drawable.audioxml);
        }
    }
}
