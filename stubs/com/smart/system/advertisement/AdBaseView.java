// Stand-in for the maker's ad SDK (com.smart.system.advertisement), which can't be had: the base of every ad
// view (a FrameLayout holding the partner's ad T). The stand-in JJAdManager never hands one out.
package com.smart.system.advertisement;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.smart.system.advertisement.config.AdConfigData;

public abstract class AdBaseView<T> extends FrameLayout {
    protected AdConfigData mAdConfigData;
    protected String mFromId;
    protected T partnerAd;
    protected boolean useCache;
    private FeedViewOperateListener feedViewOperateListener;

    public AdBaseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setPartnerAd(T ad) {
        partnerAd = ad;
    }

    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    public void setFeedViewOperateListener(FeedViewOperateListener listener) {
        feedViewOperateListener = listener;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    /** Told when the ad asks to be taken off the screen (the user closed it). */
    public interface FeedViewOperateListener {
        void onRemoveView();
    }
}
