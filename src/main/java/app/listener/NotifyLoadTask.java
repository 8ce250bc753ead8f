/*
 * Fills a list it is given with random essays from NotifyActivity's database on a background
 * thread. It then closes the progress dialog and shows the first essay's title and description in
 * the activity.
 */
package app.listener;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import model.EssayItem;
import com.priririo.englishessay.activity.NotifyActivity;

import java.util.ArrayList;

public class NotifyLoadTask extends AsyncTask<Void, Void, Void> {

    public final NotifyActivity activity;
    public final ArrayList<EssayItem> list;
    public final ProgressDialog dialog;

    public NotifyLoadTask(NotifyActivity notifyActivity, ArrayList<EssayItem> arrayList, ProgressDialog progressDialog) {
        this.activity = notifyActivity;
        this.list = arrayList;
        this.dialog = progressDialog;
    }

    @Override
    public Void doInBackground(Void... params) {
        // Cleared before filling, so a rerun does not append to the old result.
        list.clear();
        // Any exception leaves the list empty or partial, and the post step then shows what is
        // there.
        try {
            list.addAll(activity.essayDatabase.getRandomEssays());
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        dialog.dismiss();
        // A failed or empty load leaves both texts unset.
        if (!list.isEmpty()) {
            this.activity.titleView.setText(list.get(0).title);
            this.activity.descriptionView.setText(list.get(0).description);
        }
        super.onPostExecute(result);
    }
}
