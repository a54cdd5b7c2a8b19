/*
 * Loads one ad for an AdPlace into a container view through AdManager and releases it again in
 * recycle. bindAd hides the container and requests the ad at screen width minus an 8dp margin on
 * each side. The load callback moves the returned view into the container, shows the container and
 * keeps a reference to the view. recycle hands the AdPlace back to AdManager and detaches the
 * listener and the view reference, so bindAd must run before recycle for adData to be set.
 */
package app.weather.ad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import bean.AdPlace;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.ad.AdManager;
import com.smart.app.jijia.weather.utils.DisplayUtil;
import com.smart.app.jijia.weather.utils.StatusBarUtils;
import com.smart.system.advertisement.AdBaseView;

public class AdPlaceViewHolder {

    private final AdManager adManager;
    /**
     * Screen width in pixels, read once at construction and used as the base for every ad width.
     */
    private int width;

    private AdPlace adData;
    @Nullable
    private AdBaseView adView;// 广告View
    boolean recycled = false;// 是否已回收
    /**
     * Attached to each loaded ad view and removed again in recycle. Its only effect is to log a
     * removal.
     */
    private com.smart.system.advertisement.AdBaseView.FeedViewOperateListener feedViewOperateListener = new com.smart.system.advertisement.AdBaseView.FeedViewOperateListener() {

        @Override
        public void onRemoveView() {
            DebugLogUtil.logDebug("AdPlaceViewHolder", "FeedViewOperateListener.onRemoveView");
        }
    };

    public AdPlaceViewHolder(Context context, AdManager adManager) {
        this.adManager = adManager;
        width = DisplayUtil.getScreenWidth(context);
    }

    public void bindAd(Context context, final ViewGroup adViewCntr, AdPlace adData, int adPlaceIndex) {
        this.adData = adData;
        // The container stays hidden until the callback supplies a view, and it remains hidden if
        // the callback gets null.
        adViewCntr.setVisibility(View.GONE);
        adManager.loadAd(context,
                adData.getAdScene(), "channel_id",
                adData.getAdId(),
                adData.getAdType(),
                adData, width - DisplayUtil.dp2px(context, 8) * 2, 0, new AdManager.AdLoadCallback() {
                    @Override
                    public boolean onAdLoaded(AdBaseView adView, boolean isCacheReady) {
                        DebugLogUtil.logDebugFormat("AdPlaceViewHolder", "onBindViewHolder 展示广告 [%s]", adData);
                        if (adView != null) {
                            adView.setFeedViewOperateListener(feedViewOperateListener);
                            // An Android View can have only one parent, so a view from another
                            // parent is detached first and the container is cleared. A view that
                            // is already in this container is left in place.
                            if (adView.getParent() != adViewCntr) {
                                StatusBarUtils.removeFromParent(adView);
                                adViewCntr.removeAllViews();
                                adViewCntr.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT));
                            } else {
                                DebugLogUtil.logDebug("AdPlaceViewHolder",
                                        "onBindViewHolder 广告父View就是 adViewCntr" + adView);
                            }
                            adViewCntr.setVisibility(View.VISIBLE);
                            AdPlaceViewHolder.this.adView = adView;
                            return true;
                        }
                        // Returns false for a null view and leaves the container hidden.
                        return false;
                    }
                });
    }

    public void recycle() {
        recycled = true;
        DebugLogUtil.logDebug("AdPlaceViewHolder", "onViewRecycled");
        // Hands the current AdPlace to AdManager. Dropping the listener and the reference below
        // stops this holder from holding on to the ad view.
        adManager.recycle(adData);
        if (adView != null) {
            adView.setFeedViewOperateListener(null);
            adView = null;
        }
    }

    public void onDetach() {

    }
}
