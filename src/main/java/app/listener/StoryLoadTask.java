/*
 * Loads StoryActivity's essays on a background thread, choosing favourites, info entries or one
 * category by pageName. Then, on the UI thread, it shows the essay at position and wires the
 * bookmark, like, next and previous controls.
 */
package app.listener;

import android.os.AsyncTask;

import com.priririo.englishessay.activity.StoryActivity;

public class StoryLoadTask extends AsyncTask<Void, Void, Void> {
    public final StoryActivity activity;

    public StoryLoadTask(StoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public Void doInBackground(Void... params) {
        // Cleared first so that a reload replaces the list; an exception below leaves it empty or
        // partial.
        activity.essays.clear();
        try {
            if (activity.pageName.equals("favorite")) {
                activity.essays.addAll(activity.essayDatabase.getFavourites());
            } else if (activity.pageName.equals("info")) {
                activity.essays.addAll(activity.essayDatabase.getInfoList());
            } else {
                activity.essays.addAll(activity.essayDatabase.getEssaysByCategory(activity.categoryId));
            }
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        activity.loadingDialog.dismiss();
        super.onPostExecute(result);
        // Needs position to index a loaded essay.
        activity.categoryName = activity.essays.get(activity.position).title;
        activity.titleView.setText(activity.categoryName);
        activity.showEssayText();
        activity.updateBackgrounds();
        activity.bookmarkImage.setOnClickListener(new StoryBookmarkListener(activity));
        activity.likeView.setOnClickListener(new StoryLikeListener(activity));
        activity.nextButton.setOnClickListener(new StoryNextListener(activity));
        // StoryNextClickListener is the handler that steps back one essay, which is why it goes on
        // prevButton.
        activity.prevButton.setOnClickListener(new StoryNextClickListener(activity));
    }
}
