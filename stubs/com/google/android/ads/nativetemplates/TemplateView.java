// Stand-in for the Google Mobile Ads SDK: an ad service is not rebuilt here. It shows no ad and
// answers at once as if every request succeeded and every ad was closed right away.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;

/** A plain view in the native ad template's place. */
public class TemplateView extends View {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(NativeTemplateStyle style) {
    }

    /**
     * Ignores the ad; the real template fills its views from it.
     */
    public void setNativeAd(NativeAd nativeAd) {
    }
}
