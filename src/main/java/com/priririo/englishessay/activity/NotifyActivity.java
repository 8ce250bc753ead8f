/*
 * Screen that loads essay content through NotifyLoadTask behind a spinner dialog and shows a
 * native ad in a template view. It opens its own EssayDatabase rather than the application's
 * shared one, so it does not depend on LogoActivity having run. The close button is handled by
 * NotifyBackClickListener.
 */
package com.priririo.englishessay.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.essay.EssayDatabase;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.priririo.englishessay.R;

import app.listener.AdFailListener;
import app.listener.AdInitListener;
import app.listener.NativeAdLoadedListener;
import app.listener.NotifyBackClickListener;
import app.listener.NotifyLoadTask;

import java.util.ArrayList;

import model.EssayItem;

public class NotifyActivity extends AppCompatActivity {

    public Animation animation;
    public ImageView closeButton;
    public TextView titleView,descriptionView;
    public TemplateView adView;
    public EssayDatabase essayDatabase;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify);
        essayDatabase = new EssayDatabase(this, true);


        animation = AnimationUtils.loadAnimation(this,R.anim.fadein);
        closeButton = findViewById(R.id.close);
        descriptionView = findViewById(R.id.header);
        titleView = findViewById(R.id.content);
        adView = findViewById(R.id.ad_template);
        closeButton.setOnClickListener(new NotifyBackClickListener(this));

        ArrayList<EssayItem> essays = new ArrayList<>();
        ProgressDialog progress;

        // The dialog is handed to the task below and not dismissed here, so closing it is left to
        // that task.
        progress = new ProgressDialog(this);
        progress.setMessage("Loading Please Wait...");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();

        try {
            // Any exception from starting the task is swallowed, leaving the dialog showing.
            new NotifyLoadTask(this,essays,progress).execute();
        }
        catch (Exception e) {
        }

        // Ads are set up while the data task runs; the ad load does not wait for it or for
        // initialisation to finish.
        MobileAds.initialize(this, new AdInitListener(this));
        // The ad unit id comes from the native_ad_id string resource; the loaded listener receives
        // the native ad and the fail listener handles load errors.
        AdLoader adLoader = new AdLoader.Builder(this, getResources().getString(R.string.native_ad_id))
                .forNativeAd(new NativeAdLoadedListener(this))
                .withAdListener(new AdFailListener(this))
                .withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
        // One ad request is made each time the screen is created.
        adLoader.loadAd(new AdRequest.Builder().build());

    }
}
