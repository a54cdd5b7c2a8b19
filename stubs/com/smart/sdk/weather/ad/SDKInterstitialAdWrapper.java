// Stand-in for the maker's weather SDK (com.smart.sdk.weather), which can't be had: its interstitial
// ad. It has no ads: every request answers the listener's error path.
package com.smart.sdk.weather.ad;

import android.app.Activity;

public class SDKInterstitialAdWrapper {
    public static void showInterstitialAd(Activity activity, String scene, int showCount, String adId,
                                          InterstitialAdListenerAdapter listener) {
        if (listener != null) {
            listener.onAdError("no ad");
        }
    }

    public static class InterstitialAdListenerAdapter {
        public void onAdError(String message) {
        }
    }
}
