// Stand-in for the maker's ad SDK (com.smart.system.advertisement.TTGroMorePackage), which can't be had: the GroMore
// reward-video handler. It has no ads: a load answers the callback's error path.
package com.smart.system.advertisement.TTGroMorePackage;

import android.app.Activity;

import com.smart.system.advertisement.AdPartnerHandler;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.advertisement.config.AdConfigData;

public class RewardAdView extends AdPartnerHandler<Object> {
    public RewardAdView(Activity activity) {
    }

    public void loadRewardAd(Activity activity, String adId, AdConfigData config, JJAdManager.AdFailCallback callback,
                             boolean autoClose) {
        callback.onFail(JJAdManager.NO_AD, "no ad");
    }
}
