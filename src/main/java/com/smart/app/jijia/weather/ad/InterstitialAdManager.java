package com.smart.app.jijia.weather.ad;

import android.app.Activity;
import android.text.TextUtils;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.system.advertisement.AdBaseView;
import com.smart.system.advertisement.JJAdManager;

import java.util.Collections;

import app.region.WeatherConfigModel;
import bean.CommonConfigBean;

/**
 * The home interstitial: shown on a page when the config names its ad id (homeinteradid) and at
 * least homesiat seconds have passed since the last one was shown. A negative interval turns it off.
 */
public class InterstitialAdManager {
    private static final String TAG = "InterstitialAdManager";
    private static final InterstitialAdManager INSTANCE = new InterstitialAdManager();

    private long lastShowTime;
    private String adId;

    public static InterstitialAdManager getInstance() {
        return INSTANCE;
    }

    public void show(Activity activity) {
        CommonConfigBean config = WeatherConfigModel.getInstance().getConfig();
        if (config == null || config.getHomeInterAdShowInterval() < 0 || TextUtils.isEmpty(config.homeInterAdId)
                || JJAdManager.isDestroy(activity)) {
            return;
        }
        if (System.currentTimeMillis() - lastShowTime < config.getHomeInterAdShowInterval() * 1000) {
            return;
        }
        adId = config.homeInterAdId;
        JJAdManager.getInstance().showInterstitialAd(activity, "home_interstitial", adId, new JJAdManager.AdLoadCallback() {
            @Override
            public void onAdLoaded(AdBaseView adView) {
                lastShowTime = System.currentTimeMillis();
            }

            @Override
            public void onAdClick() {
                DebugLogUtil.logDebug(TAG, "onAdClick");
            }

            @Override
            public void onAdClose() {
                DebugLogUtil.logDebug(TAG, "onAdClose");
            }

            @Override
            public void onAdError(String code, String message) {
                DebugLogUtil.logDebug(TAG, "show failed: " + code + " " + message);
            }
        });
    }

    /** Releases the interstitial's ad when the main screen goes away. */
    public void destroy() {
        if (adId != null) {
            JJAdManager.getInstance().onDestroy(Collections.singletonList(adId));
        }
    }
}
