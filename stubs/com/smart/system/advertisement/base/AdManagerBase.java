// Stand-in for the maker's ad SDK (com.smart.system.advertisement.base; also named from package q), which can't
// be had: the base of a partner manager. Each request kind does nothing until a partner overrides it; the
// notify helpers answer the caller's failure path with the given code.
package com.smart.system.advertisement.base;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.smart.system.advertisement.AdLoadParams;
import com.smart.system.advertisement.AdPosition;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.advertisement.config.AdConfigData;

public abstract class AdManagerBase {
    /** The partner SDK's init settings; the stand-ins read none. */
    protected Object initConfig;

    public void initSdk(Context context, AdConfigData config) {
    }

    public void getBannerAdView(Context context, String adId, AdConfigData config, JJAdManager.AdLoadCallback callback, AdPosition adPosition) {
    }

    public void loadBannerAd(Context context, String adId, AdConfigData config, JJAdManager.AdFailCallback callback, boolean supportDeeplink) {
    }

    public void preLoadFeedAdView(Context context, AdLoadParams params, int reason) {
    }

    public void getFeedAdView(Context context, String adId, AdConfigData config, int count, boolean isAutoRefresh, JJAdManager.AdLoadListener callback, AdPosition adPosition) {
    }

    public void getInterstitialAdView(Context context, String adId, AdConfigData config, JJAdManager.AdLoadCallback callback, AdPosition adPosition) {
    }

    public void preLoadInterstitialAd(Context context, AdLoadParams params, int count) {
    }

    public void getDrawAdView(Context context, String adId, AdConfigData config, int count, JJAdManager.DrawAdEventListener callback, AdPosition adPosition) {
    }

    public void loadSplashAd(Activity activity, String adId, ViewGroup container, AdConfigData config, JJAdManager.LoadSplashListener callback, boolean finishOnJump, AdPosition adPosition) {
    }

    public void showSplashEyeView(Activity activity, AdConfigData config) {
    }

    public void showRewardAd(Context context, String adId, AdConfigData config, JJAdManager.AdFailCallback callback, boolean autoClose) {
    }

    public void loadRewardAd(Context context, String adId, AdConfigData config, int type, boolean isFullScreen, JJAdManager.AdLoadListener listener, AdPosition adPosition) {
    }

    public void showFullScreenAd(Context context, String adId, AdConfigData config, JJAdManager.AdLoadCallback callback, AdPosition adPosition) {
    }

    public void loadFullScreenAd(Context context, String adId, AdConfigData config, JJAdManager.AdLoadCallback callback, AdPosition adPosition) {
    }

    public void onResume(String adId) {
    }

    public void onPause(String adId) {
    }

    public void onDestroy(String adId) {
    }

    protected boolean isConfigAvailable(AdConfigData config) {
        return config != null && !TextUtils.isEmpty(config.partnerPosId);
    }

    protected boolean isBannerDataValid(AdConfigData config) {
        return isConfigAvailable(config);
    }

    protected boolean isFeedDataValid(AdConfigData config) {
        return isConfigAvailable(config);
    }

    protected boolean isInterstitialDataValid(AdConfigData config) {
        return isConfigAvailable(config);
    }

    protected boolean isDrawDataValid(AdConfigData config) {
        return isConfigAvailable(config);
    }

    protected boolean isSplashDataValid(AdConfigData config) {
        return isConfigAvailable(config);
    }

    protected boolean isRewardDataValid(AdConfigData config) {
        return isConfigAvailable(config);
    }

    protected void notifyBannerFailed(JJAdManager.AdLoadCallback callback, String code, AdConfigData config) {
        notifyLoadFailed(callback, code, config);
    }

    protected void notifyInterstitialFailed(JJAdManager.AdLoadCallback callback, String code, AdConfigData config) {
        notifyLoadFailed(callback, code, config);
    }

    protected void notifyShowFailed(JJAdManager.AdLoadCallback callback, String code, AdConfigData config) {
        notifyLoadFailed(callback, code, config);
    }

    protected void notifyLoadFailed(JJAdManager.AdLoadCallback callback, String code, AdConfigData config) {
        if (callback != null) {
            callback.onAdError(code, "no ad");
        }
    }

    protected void notifyFeedFailed(JJAdManager.AdLoadListener listener, String code, AdConfigData config) {
        notifyLoadFailed(listener, code, config);
    }

    protected void notifyLoadFailed(JJAdManager.AdLoadListener listener, String code, AdConfigData config) {
        if (listener != null) {
            listener.onLoadError(null, config, code, "no ad");
        }
    }

    protected void notifyDrawFailed(JJAdManager.DrawAdEventListener listener, String code, AdConfigData config) {
        if (listener != null) {
            listener.onAdError(code, "no ad");
        }
    }

    protected void notifyRewardFailed(JJAdManager.AdFailCallback callback, String code, AdConfigData config) {
        if (callback != null) {
            callback.onFail(code, "no ad");
        }
    }

    public void notifySplashFailed(Activity activity, JJAdManager.LoadSplashListener listener, String code) {
        if (listener != null) {
            listener.onError(code, "no ad");
        }
    }
}
