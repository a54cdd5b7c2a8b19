package com.smart.app.jijia.weather.ad;

import android.app.Activity;
import android.text.TextUtils;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.actmsg.ActMsgManager;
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
    /** The main screen's task (BaseFragment) that asks for the home interstitial. */
    private static final String HOME_TASK = "showHomeInterstitialAd";
    private static final InterstitialAdManager INSTANCE = new InterstitialAdManager();

    private long lastShowTime;
    private String adId;

    public static InterstitialAdManager getInstance() {
        return INSTANCE;
    }

    public void show(Activity activity) {
        CommonConfigBean config = WeatherConfigModel.getInstance().getConfig();
        if (config == null || config.getHomeInterAdShowInterval() < 0 || TextUtils.isEmpty(config.homeInterAdId)
                || JJAdManager.isDestroy(activity)
                || System.currentTimeMillis() - lastShowTime < config.getHomeInterAdShowInterval() * 1000) {
            handled();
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
                handled();
            }

            @Override
            public void onAdError(String code, String message) {
                DebugLogUtil.logDebug(TAG, "show failed: " + code + " " + message);
                handled();
            }
        });
    }

    /** Not shown, or shown and closed: the main screen's task queue goes on. */
    private void handled() {
        ActMsgManager.getInstance().finish(HOME_TASK);
    }

    /** Releases the interstitial's ad when the main screen goes away. */
    public void destroy() {
        if (adId != null) {
            JJAdManager.getInstance().onDestroy(Collections.singletonList(adId));
        }
    }
}
