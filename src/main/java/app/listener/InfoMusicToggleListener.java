/*
 * Toggles background music on the info screen by flipping the static SoundSettings.musicMuted
 * flag, swapping the button icon and stopping or restarting the music track. Because the flag is
 * static, the choice outlasts this activity.
 */
package app.listener;

import android.view.View;

import com.priririo.englishessay.activity.InfoActivity;

import settings.SoundSettings;

public class InfoMusicToggleListener implements View.OnClickListener
    {
        public final InfoActivity activity;

        public InfoMusicToggleListener(InfoActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void onClick(View view)
        {
            activity.clearAnimations();
            activity.musicButton.startAnimation(activity.enterAnimation);
            activity.playEffect("click.mp3");
            // A false flag means music is on, so this branch mutes, shows the muted icon and stops
            // playback. The other branch restarts the track and shows the normal icon.
            if (!SoundSettings.musicMuted)
            {
                SoundSettings.musicMuted = true;
                activity.musicButton.setBackgroundResource(com.priririo.englishessay.R.drawable.sound_second);
                activity.stopBackgroundMusic();
            }
            else
            {
                activity.playBackgroundMusic("backmusic.mp3");
                SoundSettings.musicMuted = false;
                activity.musicButton.setBackgroundResource(com.priririo.englishessay.R.drawable.sound_icon);
            }
        }
    }
