// Stand-in for the maker's ad SDK (com.smart.system.advertisement.TTGroMorePackage), which can't be had: the GroMore
// interstitial handler. It has no ads: a load answers the callback's error path, a preload its preload listener.
package com.smart.system.advertisement.TTGroMorePackage;

import android.app.Activity;
import android.content.Context;

import com.smart.system.advertisement.AdLoadParams;
import com.smart.system.advertisement.AdPartnerHandler;
import com.smart.system.advertisement.AdPosition;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.advertisement.config.AdConfigData;

public class InterstitialAdView extends AdPartnerHandler<Object> {
    public InterstitialAdView(Activity activity) {
    }

    public void preload(Context context, AdLoadParams params) {
        if (params.getInterstitialPreloadListener() != null) {
            params.getInterstitialPreloadListener().onPreloadResult(false, params.getConfig(), JJAdManager.NO_AD, "no ad");
        }
    }

    public void loadInterstitialAd(Activity activity, String adId, AdConfigData config, JJAdManager.AdLoadCallback callback,
                                   AdPosition adPosition) {
        callback.onAdError(JJAdManager.NO_AD, "no ad");
    }
}
