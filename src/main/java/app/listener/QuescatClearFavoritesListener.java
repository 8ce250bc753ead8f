/*
 * Confirm button of the clear-favourites dialog. It gives the tap feedback, starts
 * FavoriteClearTask, then closes the dialog. The task finishes later and dismisses the activity's
 * separate loadingDialog itself.
 */
package app.listener;

import android.view.View;
import android.widget.TextView;

import com.priririo.englishessay.activity.QuescatActivity;

public class QuescatClearFavoritesListener implements View.OnClickListener
{
	public final QuescatActivity activity;
	public final TextView firstView;
	public final TextView secondView;

	public QuescatClearFavoritesListener(QuescatActivity activity, TextView firstView, TextView secondView)
	{
		this.activity = activity;
		this.firstView = firstView;
		this.secondView = secondView;
	}

	public void onClick(View view)
	{
		firstView.clearAnimation ();
		secondView.startAnimation (activity.fadeAnimation);
		activity.playEffect ("click.mp3");
		// The task is started before the dialog closes, and its work continues after this returns.
		new FavoriteClearTask (activity).execute ();
		activity.dialog.dismiss ();
	}
}
