/*
 * Carries every argument of a splash request across the asynchronous SDK init. On success it posts
 * a SplashInitTask to the main looper, which loads the ad with these values. On failure the
 * manager reports "e105" to the splash listener. The handler field is the cache entry the manager
 * read before init started, so it can be null or belong to another ad kind.
 */
package com.smart.system.advertisement.TTGroMorePackage;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.smart.system.advertisement.AdPartnerHandler;
import com.smart.system.advertisement.AdPosition;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.advertisement.TTADPackage.TTAdManagerHolder;
import com.smart.system.advertisement.config.AdConfigData;

class SplashInitListener implements TTAdManagerHolder.TTInitSDkListener {

    final TTGroMoreAdManager manager;
    final AdPartnerHandler handler;
    final Activity activity;
    final AdConfigData data;
    final String adId;
    final ViewGroup container;
    final JJAdManager.LoadSplashListener listener;
    /**
     * Holds the caller's pauseFastPreload value unchanged and passes it to loadSplashAd.
     */
    final boolean flag;
    final AdPosition position;

    SplashInitListener(TTGroMoreAdManager manager, AdPartnerHandler handler, Activity activity, AdConfigData data, String adId, ViewGroup container, JJAdManager.LoadSplashListener listener, boolean flag, AdPosition position) {
        this.manager = manager;
        this.handler = handler;
        this.activity = activity;
        this.data = data;
        this.adId = adId;
        this.container = container;
        this.listener = listener;
        this.flag = flag;
        this.position = position;
    }

    @Override
    public void initComplete(boolean isSuccess, int code) {
        // Only isSuccess chooses the path; the numeric code is never read.
        if (isSuccess) {
            new Handler(Looper.getMainLooper()).post(new SplashInitTask(this));
        } else {
            manager.notifySplashFailed(activity, listener, "e105");
        }
    }

}
