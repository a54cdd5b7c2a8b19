// Stand-in for the maker's ad SDK (com.smart.system.advertisement.TTGroMorePackage), which can't be had: the GroMore
// draw-ad handler. It has no ads: a load answers the listener's error path.
package com.smart.system.advertisement.TTGroMorePackage;

import android.app.Activity;
import android.content.Context;

import com.smart.system.advertisement.AdPartnerHandler;
import com.smart.system.advertisement.AdPosition;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.advertisement.config.AdConfigData;

public class DrawAdView extends AdPartnerHandler<Object> {
    public DrawAdView(Context context) {
    }

    public void loadDrawAd(Activity activity, String adId, int count, AdConfigData config,
                           JJAdManager.DrawAdEventListener listener, AdPosition adPosition) {
        listener.onAdError(JJAdManager.NO_AD, "no ad");
    }
}
