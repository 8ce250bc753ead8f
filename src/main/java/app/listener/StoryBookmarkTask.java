package app.listener;

import android.os.AsyncTask;

import com.priririo.englishessay.activity.StoryActivity;

/**
 * Saves tempFlag as the mark of the current essay off the UI thread; any exception is dropped and
 * nothing is reported.
 */
public class StoryBookmarkTask extends AsyncTask<Void, Void, Void> {
    public final StoryActivity activity;

    public StoryBookmarkTask(StoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public Void doInBackground(Void... params) {
        try {
            activity.adManager.updateMark(activity.essays.get(activity.position).id, activity.tempFlag);
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
    }
}
