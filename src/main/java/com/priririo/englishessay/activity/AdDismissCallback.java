/*
 * Reacts to a full-screen interstitial shown on a QuescatActivity, reached through host.activity.
 * When the ad is dismissed, it clears the ad, calls initAds, stops speech and closes the activity
 * with a custom transition. When the ad fails to show, it only clears the ad.
 */
package com.priririo.englishessay.activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AdDismissCallback extends FullScreenContentCallback
    {
        public final QuescatActivity.AdHostActivity host;

        public AdDismissCallback(QuescatActivity.AdHostActivity host)
        {
            this.host = host;
        }

        @Override
        public void onAdDismissedFullScreenContent()
        {
            QuescatActivity activity = host.activity;
            activity.interstitialAd = null;
            activity.initAds();
            activity.stopSpeech();
            activity.finish();
            activity.overridePendingTransition(com.priririo.englishessay.R.anim.abc_tooltip_exit, com.priririo.englishessay.R.anim.abc_tooltip_enter);
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError)
        {
            QuescatActivity activity = host.activity;
            // The activity is not finished here, so the user stays on it after a failed show.
            activity.interstitialAd = null;
        }

        @Override
        public void onAdShowedFullScreenContent()
        {

        }

        @Override
        public void onAdClicked()
        {

        }

        @Override
        public void onAdImpression()
        {

        }
    }
