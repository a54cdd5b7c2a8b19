package app.ad;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.system.advertisement.JJAdManager;

/**
 * Shows the splash ad over the activity's root view. Whatever ends it (no ad, skip, dismiss,
 * timeout) calls the callback's onFinish once, so the page always goes on.
 */
public class SplashAdHelper {
    private static final String TAG = "SplashAdHelper";

    private SplashAdCallback callback;
    private String from;

    public interface SplashAdCallback {
        void onFinish(String from);
    }

    public void showSplashAd(Activity activity, ViewGroup splashAdRootView, String from, String adId, SplashAdCallback callback) {
        this.callback = callback;
        this.from = from;
        JJAdManager.getInstance().loadSplashAd(activity, from, adId, splashAdRootView, new JJAdManager.LoadSplashListener() {
            @Override
            public void onError(String code, String message) {
                DebugLogUtil.logDebug(TAG, "onError " + code + " " + message);
                finish();
            }

            @Override
            public void onAdLoaded() {
                DebugLogUtil.logDebug(TAG, "onAdLoaded");
            }

            @Override
            public void onTTAdClick() {
                DebugLogUtil.logDebug(TAG, "onTTAdClick");
            }

            @Override
            public void onADExposure() {
                DebugLogUtil.logDebug(TAG, "onADExposure");
            }

            @Override
            public void onAdSkip() {
                finish();
            }

            @Override
            public void onADDismissed() {
                finish();
            }

            @Override
            public void onTimeout() {
                finish();
            }

            /** The splash shows over this activity, so closing it opens nothing else. */
            @Override
            public Intent getSplashCloseIntent() {
                return null;
            }
        });
    }

    private void finish() {
        SplashAdCallback finishing = callback;
        callback = null;
        if (finishing != null) {
            finishing.onFinish(from);
        }
    }

    /** The activity is going away: a splash still running no longer calls back. */
    public void destroy() {
        callback = null;
    }
}
