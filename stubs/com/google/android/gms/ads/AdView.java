// Stand-in for the Google Mobile Ads SDK: an ad service is not rebuilt here. It shows no ad and
// answers at once as if every request succeeded and every ad was closed right away.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A plain view in the banner's place. */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
