/*
 * Loads the info entries into InfoActivity's shared items list on a background thread. Then, on
 * the UI thread, it shows the entry at the activity's current position and wires the previous and
 * next buttons. The buttons get their handlers only after a load that reaches that position, and
 * those handlers read the same items list and position.
 */
package app.listener;

import android.os.AsyncTask;
import android.os.Build;
import android.text.Html;

import com.priririo.englishessay.activity.InfoActivity;

public class InfoLoadTask extends AsyncTask<Void, Void, Void> {

    public final InfoActivity activity;

    public InfoLoadTask(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public Void doInBackground(Void... params) {
        // Cleared first so that a reload replaces the old entries rather than appending to them.
        activity.items.clear();
        // An exception leaves the list empty or partly filled instead of failing the task.
        try {
            activity.items.addAll(activity.essayDatabase.getInfoList());
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        activity.loadingDialog.dismiss();
        super.onPostExecute(result);
        // A failed or short load has no entry at this position: nothing is shown or wired.
        if (activity.position >= activity.items.size()) return;

        activity.categoryName = this.activity.items.get(this.activity.position).title;
        this.activity.titleView.setText(this.activity.categoryName);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this.activity.descriptionView.setText(Html.fromHtml(this.activity.items.get(activity.position).description, Html.FROM_HTML_MODE_COMPACT));
        } else {
            this.activity.descriptionView.setText(Html.fromHtml(this.activity.items.get(activity.position).description));
        }
        activity.nextButton.setOnClickListener(new InfoNextParagraphListener(this.activity));
        activity.prevButton.setOnClickListener(new InfoPrevClickListener(this.activity));
    }
}
