// Stand-in for the maker's ad SDK (com.smart.system.advertisement.TTGroMorePackage), which can't be had: the GroMore
// native-feed handler. It has no ads: a load answers the listener's error path, a preload its preload listener.
package com.smart.system.advertisement.TTGroMorePackage;

import android.app.Activity;
import android.content.Context;

import com.smart.system.advertisement.AdLoadParams;
import com.smart.system.advertisement.AdPartnerHandler;
import com.smart.system.advertisement.AdPosition;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.advertisement.config.AdConfigData;

public class NativeFeedAdView extends AdPartnerHandler<Object> {
    public NativeFeedAdView(Context context) {
    }

    public void preload(Context context, AdLoadParams params) {
        if (params.getFeedPreloadListener() != null) {
            params.getFeedPreloadListener().onPreloadResult(false, params.getConfig(), JJAdManager.NO_AD, "no ad");
        }
    }

    public void loadFeedAd(Activity activity, String adId, int count, AdConfigData config, boolean isAutoRefresh,
                           JJAdManager.AdLoadListener listener, AdPosition adPosition) {
        listener.onLoadError(null, config, JJAdManager.NO_AD, "no ad");
    }
}
