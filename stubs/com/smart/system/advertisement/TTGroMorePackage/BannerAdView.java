// Stand-in for the maker's ad SDK (com.smart.system.advertisement.TTGroMorePackage), which can't be had: the GroMore
// banner handler. It has no ads: a load answers the callback's error path.
package com.smart.system.advertisement.TTGroMorePackage;

import android.app.Activity;

import com.smart.system.advertisement.AdPartnerHandler;
import com.smart.system.advertisement.AdPosition;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.advertisement.config.AdConfigData;

public class BannerAdView extends AdPartnerHandler<Object> {
    public BannerAdView(Activity activity) {
    }

    public void loadBannerAd(Activity activity, String adId, AdConfigData config, JJAdManager.AdLoadCallback callback,
                             AdPosition adPosition, boolean isJrtt) {
        callback.onAdError(JJAdManager.NO_AD, "no ad");
    }
}
