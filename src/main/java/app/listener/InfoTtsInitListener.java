/*
 * Configures the info screen's TextToSpeech engine once it reports that initialisation has
 * finished. On success it sets the speech locale and installs a progress listener that links the
 * loading dialog and the speak button's look to each utterance. On any other status nothing is
 * configured.
 */
package app.listener;

import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.priririo.englishessay.activity.InfoActivity;

import java.util.Locale;

public class InfoTtsInitListener implements TextToSpeech.OnInitListener
{
    public final InfoActivity activity;

    public InfoTtsInitListener(InfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onInit(int status)
    {
        if (status == TextToSpeech.SUCCESS)
        {
            activity.speech.setLanguage(new Locale("hin", "IND"));
            // onStart closes the loading dialog opened by InfoSpeakListener and shows the speaking
            // look. onDone restores the idle button. Chunked text fires both for each chunk. Both
            // arrive on the engine's thread, so the views change on the UI thread.
            activity.speech.setOnUtteranceProgressListener(new UtteranceProgressListener()
            {
                @Override
                public void onStart(String id)
                {
                    activity.runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // loadingDialog is read from the activity, so it must already have
                            // been set by InfoSpeakListener before speech starts.
                            activity.loadingDialog.dismiss();
                            activity.speakButton.setBackgroundResource(com.priririo.englishessay.R.drawable.second_close);
                            activity.speakButton.startAnimation(activity.exitAnimation);
                        }
                    });
                }

                @Override
                public void onDone(String id)
                {
                    activity.runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // Clearing the animation stops the exit animation started in onStart
                            // before the idle icon is restored.
                            activity.speakButton.clearAnimation();
                            activity.speakButton.setBackgroundResource(com.priririo.englishessay.R.drawable.close);
                        }
                    });
                }

                // Errors change nothing, so the loading dialog and the speaking look stay as they
                // were.
                @Override
                public void onError(String id)
                {
                }
            });
        }
    }
}
