package app.listener;

import android.os.AsyncTask;

import com.priririo.englishessay.activity.StoryActivity;

/**
 * Saves tempValue as the favourite state of the current essay off the UI thread; any exception is
 * dropped and nothing is reported.
 */
public class StoryRemoveTask extends AsyncTask<Void, Void, Void> {
    public final StoryActivity activity;

    public StoryRemoveTask(StoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public Void doInBackground(Void... params) {
        try {
            activity.adManager.updateFavourite(activity.essays.get(activity.position).id, activity.tempValue);
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
    }
}
