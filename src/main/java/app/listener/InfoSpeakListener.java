/*
 * Reads the shown title and body aloud through activity.speech. A loading dialog is first stored
 * on activity.loadingDialog, and InfoTtsInitListener's onStart callback dismisses it. Text of 3900
 * or more characters is split and queued, while shorter text replaces anything already queued.
 */
package app.listener;

import android.app.ProgressDialog;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;

import com.priririo.englishessay.activity.InfoActivity;

import java.util.ArrayList;

public class InfoSpeakListener implements View.OnClickListener
{
    public final InfoActivity activity;

    public InfoSpeakListener(InfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.loadingDialog = new ProgressDialog(activity);
        activity.loadingDialog.setMessage("Loading Speech.... Please Wait");
        activity.loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        activity.loadingDialog.show();
        activity.playEffect("click.mp3");
        // titleView holds the title and descriptionView the body, as set by
        // InfoNextParagraphListener.
        String textContent = activity.titleView.getText().toString() + "\n\n" +
                activity.descriptionView.getText().toString();
        String plainTextString = Html.fromHtml(textContent).toString();
        if (plainTextString.length() >= 3900)
        {
            // Long text is queued as chunks of about 3900 characters, each cut at a space
            int length = plainTextString.length();
            ArrayList<String> chunks = new ArrayList<>();
            // Rounds up: 8000 characters gives 8000/3900 = 2, plus 1 for the remainder 200, so 3
            // chunks.
            int chunkCount = length / 3900 + (length % 3900 == 0 ? 0 : 1);
            // The first cut is at the first space at or after index 3900. With no space there, the
            // whole text becomes the first chunk and the remaining chunks are empty.
            int end = plainTextString.indexOf(" ", 3900);
            if (end < 0)
            {
                end = length;
            }
            int chunk = 1;
            int start = 0;
            while (chunk <= chunkCount)
            {
                chunks.add(plainTextString.substring(start, end));
                // Each next cut searches for a space 3900 past the previous cut. With 8000
                // characters and cuts at 3905 and 7810, the next search starts at 11710, beyond
                // the end, so the last chunk runs to 8000. Each later chunk begins with the space
                // it was cut at.
                int nextSearch = end + 3900;
                int nextEnd = nextSearch < length ? plainTextString.indexOf(" ", nextSearch) : length;
                if (nextEnd < 0)
                {
                    nextEnd = length;
                }
                chunk++;
                start = end;
                end = nextEnd;
            }
            for (int i = 0; i < chunks.size(); i++)
            {
                // The four-argument speak with an utterance id exists from API 21, so older
                // devices use the three-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                {
                    // QUEUE_ADD: chunks play one after another.
                    activity.speech.speak(chunks.get(i), TextToSpeech.QUEUE_ADD, null, "android.speech.tts.TTS_QUEUE_PROCESSING_COMPLETED");
                }
                else
                {
                    activity.speech.speak(chunks.get(i), TextToSpeech.QUEUE_ADD, null);
                }
            }
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            // QUEUE_FLUSH drops anything still queued.
            activity.speech.speak(plainTextString, TextToSpeech.QUEUE_FLUSH, null, "android.speech.tts.TTS_QUEUE_PROCESSING_COMPLETED");
        }
        else
        {
            activity.speech.speak(plainTextString, TextToSpeech.QUEUE_FLUSH, null);
        }
    }
}
