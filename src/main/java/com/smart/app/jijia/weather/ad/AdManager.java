package com.smart.app.jijia.weather.ad;

import android.content.Context;
import android.util.LruCache;
import android.view.ViewGroup;

import com.smart.system.advertisement.AdBaseData;
import com.smart.system.advertisement.AdBaseView;

import java.util.List;

import bean.AdPlace;

/**
 * The feed ads of one list, one per AdPlace: a row that is bound again gets its AdPlace's ad from
 * the cache instead of a new request. Holds at most cacheSize ads; the least recently used one is
 * destroyed to make room.
 */
public class AdManager {
    private final LruCache<AdPlace, AdBaseView> cache;

    public interface AdLoadCallback {
        /**
         * fromCache tells whether the view was already loaded for this AdPlace. Returns whether the
         * view was shown; a declined view stays cached for the next bind.
         */
        boolean onAdLoaded(AdBaseView adView, boolean fromCache);
    }

    public AdManager(int cacheSize) {
        cache = new LruCache<AdPlace, AdBaseView>(cacheSize) {
            @Override
            protected void entryRemoved(boolean evicted, AdPlace key, AdBaseView oldValue, AdBaseView newValue) {
                if (evicted || (newValue != null && newValue != oldValue)) {
                    oldValue.onDestroy();
                }
            }
        };
    }

    public void loadAd(Context context, String scene, String channelId, String adId, int adType, AdPlace adPlace,
                       int width, int height, AdLoadCallback callback) {
        AdBaseView cached = cache.get(adPlace);
        if (cached != null) {
            callback.onAdLoaded(cached, true);
            return;
        }
        FeedAdWrapper.loadFeedAd(context, scene, width, height, adId, new FeedAdWrapper.FeedAdListener() {
            @Override
            public void onAdLoaded(List<AdBaseView> adBaseViewList, List<AdBaseData> adDataList) {
                if (adBaseViewList == null || adBaseViewList.isEmpty()) {
                    return;
                }
                AdBaseView adView = adBaseViewList.get(0);
                cache.put(adPlace, adView);
                callback.onAdLoaded(adView, false);
            }
        });
    }

    /** The row of adPlace left the screen: its ad is taken off the row, and kept for the next bind. */
    public void recycle(AdPlace adPlace) {
        AdBaseView adView = adPlace == null ? null : cache.get(adPlace);
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }
}
