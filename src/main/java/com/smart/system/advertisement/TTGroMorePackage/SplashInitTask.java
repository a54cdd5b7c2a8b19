/*
 * Loads the splash ad on the main thread once init has succeeded. It uses the handler captured
 * when the request was made rather than a fresh lookup in the cache.
 */
package com.smart.system.advertisement.TTGroMorePackage;

import com.smart.system.advertisement.AdPartnerHandler;

class SplashInitTask implements Runnable {

    final SplashInitListener listener;

    SplashInitTask(SplashInitListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        AdPartnerHandler mHandler = listener.handler;
        // A null or non-splash handler leads to a new TTGroSplashAd. It is cached under
        // partnerPosId before loading so that later lifecycle calls for the ad id can reach it.
        if (mHandler instanceof TTGroSplashAd) {
            ((TTGroSplashAd) mHandler).loadSplashAd(listener.activity, listener.adId, listener.data, listener.container, listener.listener, listener.flag, listener.position);
        } else {
            TTGroSplashAd splashAd = new TTGroSplashAd(listener.activity);
            listener.manager.viewCache.put(listener.data.partnerPosId, splashAd);
            splashAd.loadSplashAd(listener.activity, listener.adId, listener.data, listener.container, listener.listener, listener.flag, listener.position);
        }
    }
}
