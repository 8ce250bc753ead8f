/*
 * Puts each native ad that loads into NotifyActivity's template view, first applying a style built
 * with no options set.
 */
package app.listener;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.gms.ads.nativead.NativeAd;
import com.priririo.englishessay.activity.NotifyActivity;

public class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final NotifyActivity activity;

    public NativeAdLoadedListener(NotifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeTemplateStyle nativeTemplateStyle = new NativeTemplateStyle.Builder().build();
        this.activity.adView.setStyles(nativeTemplateStyle);
        this.activity.adView.setNativeAd(nativeAd);
    }
}
