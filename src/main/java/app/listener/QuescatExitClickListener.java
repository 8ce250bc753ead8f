/*
 * Back button handler for QuescatActivity that plays a click and a fade. It then either shows the
 * loaded interstitial or stops speech and closes with a right slide.
 */
package app.listener;

import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.priririo.englishessay.R;
import com.priririo.englishessay.activity.QuescatActivity;

public class QuescatExitClickListener implements View.OnClickListener {
    public final QuescatActivity activity;

    public QuescatExitClickListener(QuescatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.playEffect("click.mp3");
        activity.backButton.startAnimation(activity.fadeAnimation);
        InterstitialAd interstitialAd = this.activity.interstitialAd;
        // With an ad loaded, this click only shows the ad; the activity stays open and speech
        // keeps running.
        if (interstitialAd != null) {
            interstitialAd.show(this.activity);
            return;
        }
        this.activity.stopSpeech();
        this.activity.finish();
        this.activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }
}
