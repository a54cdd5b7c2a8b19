// Stand-in for the maker's direct-sale ad SDK (com.smart.sdk.zhitouadvertise), which can't be had: the ad loader. It has
// no ads: every splash request fails with NO_AD.
package com.smart.sdk.zhitouadvertise;

import android.app.Activity;

public class JJZhitouAdManager {
    public static final int NO_AD = 1001;

    public void loadSplashAd(Activity activity, JJAdSlot slot, JJSplashAdListener listener) {
        listener.onError(NO_AD, "no ad");
    }

    public void destroy() {
    }

    public interface JJSplashAdListener {
        void onError(int code, String message);

        void onSplashAdLoad(JJSplashAd ad);

        void onTimeout();
    }
}
