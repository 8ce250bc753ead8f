/*
 * Clears all favourites: the background step empties the activity's loaded essays and sets fav to
 * 0 on every tblessay row with Id above 0. Database errors are swallowed. Afterwards it dismisses
 * the loading dialog and reloads the essays, so the list shows the reset state.
 */
package app.listener;

import android.content.ContentValues;
import android.os.AsyncTask;

import com.priririo.englishessay.activity.QuescatActivity;

public class FavoriteClearTask extends AsyncTask<Void,Void,Void>
{
	public final QuescatActivity activity;

	public FavoriteClearTask(QuescatActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public Void doInBackground(Void[] params)
	{
		activity.essays.clear ();
		try
		{
			// reset the favourite flag of every essay
			ContentValues values = new ContentValues ();
			values.put ("fav", Integer.valueOf (0));
			activity.essayDatabase.database.update ("tblessay", values, "Id>0", null);
		}
		catch (Exception e)
		{ }

		return null;
	}

	@Override
	public void onPostExecute(Void result)
	{
		activity.loadingDialog.dismiss ();
		super.onPostExecute(result);
		// Reload runs after the background update completes, so it reads the cleared flags.
		activity.loadEssays ();
	}
}
