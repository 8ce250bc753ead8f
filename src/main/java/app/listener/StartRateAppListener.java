package app.listener;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.priririo.englishessay.activity.StartActivity;

public class StartRateAppListener implements View.OnClickListener
    {
        public final StartActivity activity;
        public final Context context;

        public StartRateAppListener(StartActivity activity, Context context)
        {
            this.activity = activity;
            this.context = context;
        }

        @Override
        public void onClick(View v)
        {
            activity.playEffect("click.mp3");
            activity.mainDialog.dismiss();
            // The dialog is dismissed first. The store intent is then launched through the
            // supplied context, and the store's web page where no store app takes it.
            try
            {
                context.startActivity(new Intent(
                        Intent.ACTION_VIEW, Uri.parse("market://details?id=com.priririo.englishessay")));
            }
            catch (ActivityNotFoundException e)
            {
                context.startActivity(new Intent(
                        Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.priririo.englishessay")));
            }
        }
    }
