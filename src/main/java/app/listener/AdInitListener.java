/*
 * Reacts to the end of Mobile Ads SDK initialization by making NotifyActivity's ad view visible.
 */
package app.listener;

import android.view.View;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.priririo.englishessay.activity.NotifyActivity;

public class AdInitListener implements OnInitializationCompleteListener {
    public final NotifyActivity activity;

    public AdInitListener(NotifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        // The status argument is not inspected, and adView must already be assigned when this
        // callback fires.
        activity.adView.setVisibility(View.VISIBLE);
    }
}
