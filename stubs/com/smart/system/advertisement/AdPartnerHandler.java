// Stand-in for the maker's ad SDK (com.smart.system.advertisement), which can't be had: the base of a partner
// handler, which loads ads of type T from one partner SDK and hands them on as views. It keeps no cache
// (loadFromCache finds nothing) and tries no other partner after a failure.
package com.smart.system.advertisement;

import android.content.Context;
import android.os.SystemClock;

import com.smart.system.advertisement.config.AdConfigData;

import java.util.List;

public abstract class AdPartnerHandler<T> {
    protected boolean preLoading;
    private long requestStart;

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    protected void onRequestStart() {
        requestStart = SystemClock.elapsedRealtime();
    }

    /** Milliseconds since the request started. */
    protected long getLoadDuration() {
        return SystemClock.elapsedRealtime() - requestStart;
    }

    protected long getCacheExpireTime() {
        return 0;
    }

    protected boolean loadFromCache(Context context, int count, AdConfigData config, AdLoadParams params) {
        return false;
    }

    public void loadAdFromPartner(AdLoadParams params, Context context, int count, boolean preLoad, boolean internalPreLoad) {
    }

    public void loadAdViews(List<T> ads, Context context, AdLoadParams params, boolean fromCache, boolean preLoad, boolean internalPreLoad) {
    }

    public void putCache(AdConfigData config, T ad) {
    }

    protected void handleLoadFailure(Context context, AdLoadParams params, boolean preLoading) {
    }

    /** A request the page is waiting for gets its views; a preload keeps them. */
    protected void deliverAdViews(Context context, AdLoadParams params, boolean preLoad, List<AdBaseView> adViews,
                                  List<AdBaseData> adData, boolean internalPreLoad, boolean destroyed) {
        if (!preLoad && !internalPreLoad && !destroyed && params.getListener() != null) {
            params.getListener().onAdLoaded(adViews, adData);
        }
    }
}
