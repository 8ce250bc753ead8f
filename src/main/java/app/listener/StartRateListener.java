package app.listener;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.priririo.englishessay.activity.StartActivity;

/**
 * Rate button on the start screen. After the usual animation and click it opens this app's store
 * page using its own package name. It tries the market: URI first and falls back to the web store
 * address.
 */
public class StartRateListener implements View.OnClickListener
{
	public final StartActivity activity;

	public StartRateListener(StartActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		activity.clearMenuAnimations ();
		activity.topRightImage.startAnimation (activity.fadeAnimation);
		activity.playEffect ("click.mp3");
		// The market scheme only resolves when a store app is installed to handle it.
		Uri uri = Uri.parse("market://details?id=" + activity.getPackageName ());
		Intent rateIntent = new Intent(Intent.ACTION_VIEW, uri);
		// open the store page as its own task, kept out of this app's history
		int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;

		rateIntent.addFlags (flags);
		try
		{
			activity.startActivity (rateIntent);
		}
		catch (ActivityNotFoundException exc)
		{
			activity.startActivity (new Intent(Intent.ACTION_VIEW, Uri.parse ("http://play.google.com/store/apps/details?id=" + activity.getPackageName ())));
		}
	}
}
