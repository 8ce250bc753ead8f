/*
 * Ad listener for NotifyActivity whose failure callback is empty, so a failed ad load changes
 * nothing on screen.
 */
package app.listener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.priririo.englishessay.activity.NotifyActivity;

public class AdFailListener extends AdListener {
    public AdFailListener(NotifyActivity activity) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
