/*
 * Cancel button of the same dialog. It gives the same animation and click sound as the confirm
 * button but only closes the dialog, leaving the favourites unchanged.
 */
package app.listener;

import android.view.View;
import android.widget.TextView;

import com.priririo.englishessay.activity.QuescatActivity;

public class QuescatDismissListener implements View.OnClickListener
{
	public final QuescatActivity activity;
	public final TextView firstView;
	public final TextView secondView;

	public QuescatDismissListener(QuescatActivity activity, TextView firstView, TextView secondView)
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
		activity.dialog.dismiss ();
	}
}
