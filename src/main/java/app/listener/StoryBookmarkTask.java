package app.listener;

import android.os.AsyncTask;

import com.priririo.englishessay.activity.StoryActivity;

/**
 * Saves likeState as the mark of the essay shown when it was made, off the UI thread; any exception
 * is dropped and nothing is reported.
 */
public class StoryBookmarkTask extends AsyncTask<Void, Void, Void> {
    public final StoryActivity activity;
    public final int id, state;

    public StoryBookmarkTask(StoryActivity activity) {
        this.activity = activity;
        this.id = activity.essays.get(activity.position).id;
        this.state = activity.likeState;
    }

    @Override
    public Void doInBackground(Void... params) {
        try {
            activity.essayDatabase.updateMark(id, state);
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
    }
}
