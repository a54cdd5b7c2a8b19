// Stand-in for the maker's ad SDK front door (com.smart.system.advertisement.JJAdManager), which can't be had.
// It has no ads: every request is answered at once through the caller's "no ad" path (code NO_AD), the settings
// handed in at start are kept, and nothing is shown, counted or reported.
package com.smart.system.advertisement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.smart.system.advertisement.config.AdConfigData;

import java.util.List;
import java.util.Map;

public class JJAdManager {
    /** The answer to every request: no ad (the same code the partner managers give when no SDK is there). */
    public static final String NO_AD = "e100";

    private static final JJAdManager INSTANCE = new JJAdManager();
    private static AppStatAgent appStatAgent;

    private AdSdkConfig config;
    private String oaid;
    private CustomSdkController customSdkController;
    private BaiduSdkPermissionController baiduSdkPermController;

    public static JJAdManager getInstance() {
        return INSTANCE;
    }

    public static void setAppStatAgent(AppStatAgent agent) {
        appStatAgent = agent;
    }

    public static AppStatAgent getAppStatAgent() {
        return appStatAgent;
    }

    public static boolean isDestroy(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setCustomSdkController(CustomSdkController controller) {
        customSdkController = controller;
    }

    public void setBaiduSdkPermController(BaiduSdkPermissionController controller) {
        baiduSdkPermController = controller;
    }

    public void init(Context context, AdSdkConfig config) {
        this.config = config;
    }

    public String getSmartLibsChannel() {
        return config == null ? null : config.getSmartLibsChannel();
    }

    /** No ad is ever exposed, so the exposure count callback never fires. */
    public void start(CallBack callBack) {
    }

    /** Nothing was loaded, so nothing is released. */
    public void onDestroy(List<String> adIds) {
    }

    public void loadSplashAd(Activity activity, String fromId, String adId, ViewGroup container, LoadSplashListener listener) {
        listener.onError(NO_AD, "no ad");
    }

    public void getFeedAdView(Context context, String fromId, String adId, int count, AdPosition position, AdLoadListener listener) {
        if (listener != null) {
            listener.onLoadError(null, null, NO_AD, "no ad");
        }
    }

    public void getBannerAdView(Context context, String fromId, String adId, AdPosition position, AdLoadCallback callback) {
        callback.onAdError(NO_AD, "no ad");
    }

    public void showInterstitialAd(Activity activity, String fromId, String adId, AdLoadCallback callback) {
        callback.onAdError(NO_AD, "no ad");
    }

    public void showRewardAd(Context context, String scene, String sceneId, LoadRewardListener listener) {
        listener.onError("no ad");
    }

    public interface AppStatAgent {
        void onEvent(Context context, String event);

        void onEvent(Context context, String event, String label);

        void onEvent(Context context, String event, Map<String, String> params);
    }

    public interface CallBack {
        void adTotalExposuredCount(int adTotalExposuredCount);
    }

    /** Banner and interstitial requests. */
    public interface AdLoadCallback {
        void onAdLoaded(AdBaseView adView);

        void onAdClick();

        void onAdClose();

        void onAdError(String code, String message);
    }

    /** Feed requests: the views, or the error (isPreload is null when not known). */
    public interface AdLoadListener {
        void onAdLoaded(List<AdBaseView> adViews, List<AdBaseData> adData);

        void onLoadError(Boolean isPreload, AdConfigData config, String code, String message);
    }

    public interface AdFailCallback {
        void onFail(String code, String message);
    }

    public interface DrawAdEventListener {
        void onAdError(String code, String message);
    }

    public interface LoadSplashListener {
        void onError(String code, String message);

        void onAdLoaded();

        void onTTAdClick();

        void onADExposure();

        void onAdSkip();

        void onADDismissed();

        void onTimeout();

        Intent getSplashCloseIntent();
    }

    public interface LoadRewardListener {
        void onLoaded();

        void onShowed();

        void onDownloadStarted(String scene);

        void onDownloadFinished(String s, String s1);

        void onInstalled(String s, String s1);

        void onVideoComplete();

        void onClicked();

        void onRewarded();

        void onClosed();

        void onError(String message);
    }
}
