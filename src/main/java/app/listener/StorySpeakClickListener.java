/*
 * Reads the shown essay text aloud. A loading dialog appears first, and TtsInitListener dismisses
 * it when speech starts. Short text replaces anything already playing; text of 3900 characters or
 * more is cut at spaces into pieces that are queued one after another.
 */
package app.listener;

import android.app.ProgressDialog;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.view.View;

import com.priririo.englishessay.activity.StoryActivity;

import java.util.ArrayList;

public class StorySpeakClickListener implements View.OnClickListener {
    public final StoryActivity activity;

    public StorySpeakClickListener(StoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int extra;
        this.activity.playEffect("click.mp3");
        activity.loadingDialog = new ProgressDialog(this.activity);
        this.activity.loadingDialog.setMessage("Loading Speech.... Please Wait");
        activity.loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.activity.loadingDialog.show();
        String text = this.activity.essayText.getText().toString();
        int index = 0;
        // long texts are split at spaces into chunks of roughly 3900 characters and queued
        if (text.length() >= 3900) {
            int length = text.length();
            ArrayList<String> chunks = new ArrayList<>();
            // The chunk count is a ceiling division: 8000 characters give 2 full parts plus 1, so
            // 3.
            int fullChunks = length / 3900;
            if (length % 3900 == 0) {
                extra = 0;
            } else {
                extra = 1;
            }
            int chunkCount = fullChunks + extra;
            // The first cut is the first space at or after index 3900; with no such space, the
            // whole text is one piece.
            int end = text.indexOf(" ", 3900);
            if (end < 0) {
                end = length;
            }
            int start = 0;
            for (int chunk = 1; chunk <= chunkCount; chunk++) {
                chunks.add(text.substring(start, end));
                int searchFrom = end + 3900;
                // Each later cut is the first space at least 3900 characters past the last cut,
                // and a search start beyond the text ends at its length. For 8000 characters with
                // spaces at 3905 and 7810, the pieces are 0 to 3905, 3905 to 7810 and 7810 to
                // 8000.
                int next = searchFrom < length ? text.indexOf(" ", searchFrom) : length;
                if (next < 0) {
                    next = length;
                }
                // The space at a cut begins the next piece.
                start = end;
                end = next;
            }
            while (index < chunks.size()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    activity.textToSpeech.speak(chunks.get(index), TextToSpeech.QUEUE_ADD, null, "android.speech.tts.TTS_QUEUE_PROCESSING_COMPLETED");
                } else {
                    activity.textToSpeech.speak(chunks.get(index), TextToSpeech.QUEUE_ADD, null);
                }
                index++;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "android.speech.tts.TTS_QUEUE_PROCESSING_COMPLETED");
        } else {
            activity.textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        }
    }
}
