// Stand-in for AppLovin MAX's native ad loader (an ad service, not rebuilt here): a load succeeds
// with a blank ad in a blank view.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;

public class MaxNativeAdLoader {
    private final Context context;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Calls back at once in this stub, whereas the real loader reports later, after fetching.
        listener.onNativeAdLoaded(new MaxNativeAdView(context), new MaxAd() {});
    }

    public void destroy(MaxAd ad) {}

    public void destroy() {}
}
