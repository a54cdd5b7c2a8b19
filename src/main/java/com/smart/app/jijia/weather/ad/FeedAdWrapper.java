package com.smart.app.jijia.weather.ad;

import android.content.Context;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.system.advertisement.AdBaseData;
import com.smart.system.advertisement.AdBaseView;
import com.smart.system.advertisement.AdPosition;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.advertisement.config.AdConfigData;

import java.util.List;

/**
 * Loads feed ads through JJAdManager. A failed load reaches the listener as nothing at all, so a
 * page that keeps its ad area hidden until onAdLoaded shows no blank space.
 */
public class FeedAdWrapper {
    private static final String TAG = "FeedAdWrapper";

    public static class FeedAdListener {
        public void onAdLoaded(List<AdBaseView> adBaseViewList, List<AdBaseData> adDataList) {
        }

        /** The user closed the ad: the page takes its view away. */
        public void onAdClosed(AdBaseView adView) {
        }
    }

    public static void loadFeedAd(Context context, String fromId, int width, int height, String adId, FeedAdListener listener) {
        AdPosition position = new AdPosition.Builder().setWidth(width).setHeight(height).build();
        JJAdManager.getInstance().getFeedAdView(context, fromId, adId, 1, position, new JJAdManager.AdLoadListener() {
            @Override
            public void onAdLoaded(List<AdBaseView> adViews, List<AdBaseData> adData) {
                if (listener == null) {
                    return;
                }
                for (AdBaseView adView : adViews) {
                    adView.setFeedViewOperateListener(() -> listener.onAdClosed(adView));
                }
                listener.onAdLoaded(adViews, adData);
            }

            @Override
            public void onLoadError(Boolean isPreload, AdConfigData config, String code, String message) {
                DebugLogUtil.logDebug(TAG, "loadFeedAd " + adId + " from " + fromId + " failed: " + code + " " + message);
            }
        });
    }

    /** Loads ahead of time so the ad of adId is at hand when its page asks; listener may be null. */
    public static void preloadAd(Context context, String fromId, int width, String adId, FeedAdListener listener) {
        loadFeedAd(context, fromId, width, 0, adId, listener);
    }
}
