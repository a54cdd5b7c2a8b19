/*
 * Wraps one JJAdManager banner request. load builds a width-only AdPosition, and the anonymous
 * AdLoadCallback forwards the load, click, close and error events to a BannerAdListener. The
 * listener's methods are empty, so a caller overrides only the events it needs. The view's operate
 * listener is wired to onAdDismissed before onAdLoaded runs, so the dismiss hook is in place when
 * the caller first gets the view.
 */
package com.smart.app.jijia.weather.ad;

import android.content.Context;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.system.advertisement.AdBaseView;
import com.smart.system.advertisement.AdPosition;
import com.smart.system.advertisement.JJAdManager;

/**
 * Loads one banner ad through JJAdManager and hands each of its events to the listener.
 */
public class BannerAdWrapper {
    private static final String TAG = "BannerAdWrapper";

    public static class BannerAdListener {
        public void onAdFailed() {
        }

        public void onAdClicked() {
        }

        /** The ad asked to be taken off the screen. */
        public void onAdDismissed() {
        }

        public void onAdClose() {
        }

        public void onAdLoaded(AdBaseView adView) {
        }
    }

    public static void load(Context context, String fromId, String adId, int width, BannerAdListener listener) {
        // Only the width is set; no height is given to the builder.
        AdPosition position = new AdPosition.Builder().setWidth(width).build();
        JJAdManager.getInstance().getBannerAdView(context, fromId, adId, position, new JJAdManager.AdLoadCallback() {
            @Override
            public void onAdLoaded(AdBaseView adView) {
                adView.setFeedViewOperateListener(listener::onAdDismissed);
                listener.onAdLoaded(adView);
            }

            @Override
            public void onAdClick() {
                listener.onAdClicked();
            }

            @Override
            public void onAdClose() {
                listener.onAdClose();
            }

            @Override
            public void onAdError(String code, String message) {
                // The error is only logged; the listener gets onAdFailed without the code or
                // message.
                DebugLogUtil.logDebug(TAG, "load " + adId + " from " + fromId + " failed: " + code + " " + message);
                listener.onAdFailed();
            }
        });
    }
}
