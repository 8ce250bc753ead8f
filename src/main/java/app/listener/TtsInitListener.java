/*
 * Sets up StoryActivity's text-to-speech engine once it reports ready. The language is set, and an
 * utterance listener swaps the speak button between its pause and speak looks as speech starts and
 * finishes.
 */
package app.listener;

import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.priririo.englishessay.R;
import com.priririo.englishessay.activity.StoryActivity;

import java.util.Locale;

public class TtsInitListener implements TextToSpeech.OnInitListener {

    public final StoryActivity activity;

    public TtsInitListener(StoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(int i) {
        // Any status other than SUCCESS skips both setup steps.
        if (i == TextToSpeech.SUCCESS) {
            this.activity.textToSpeech.setLanguage(new Locale("hin", "IND"));
            // The listener is set on the engine once per successful init and applies to every
            // utterance spoken after it.
            this.activity.textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String str) {
                    // Dismisses the loading dialog shown by StorySpeakClickListener once speech
                    // begins. With chunked text this and onDone run once per chunk. Both arrive on
                    // the engine's thread, so the views change on the UI thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.loadingDialog.dismiss();
                            activity.speakButton.setBackgroundResource(R.drawable.pausexml);
                            activity.speakButton.startAnimation(activity.slideAnimation);
                        }
                    });
                }

                @Override
                public void onDone(String str) {
                    // Posted to the UI thread like onStart; the running animation is cleared
                    // before the speak image returns.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.speakButton.clearAnimation();
                            activity.speakButton.setBackgroundResource(R.drawable.speakxml);
                        }
                    });
                }

                @Override
                public void onError(String str) {
                }
            });
        }
    }
}
