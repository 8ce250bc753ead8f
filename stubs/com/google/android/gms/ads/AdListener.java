// Stand-in for the Google Mobile Ads SDK: an ad service is not rebuilt here. It shows no ad and
// answers at once as if every request succeeded and every ad was closed right away.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
