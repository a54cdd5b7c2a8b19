/*
 * Holder for an ad row on the home screen. The row stays GONE, taking no space, until the shared
 * AdManager returns an ad view for the bound AdPlace. The load callback then moves that view into
 * the container and shows the row. When the ad view asks to be closed, the holder removes its item
 * from the adapter. On recycle it hands the place back to the manager and empties the container.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.ad.AdManager;
import com.smart.app.jijia.weather.databinding.HomePlateAdContainerBinding;
import com.smart.app.jijia.weather.utils.DisplayUtil;
import com.smart.app.jijia.weather.utils.StatusBarUtils;
import com.smart.system.advertisement.AdBaseView;

import bean.AdPlace;

import exposure.ExposureListener;

public class AdPlateViewHolder extends BaseViewHolder<AdPlace> {
    private final AdManager adManager;
    /**
     * Screen width in pixels, read once in the constructor; the ad is requested 8 dp narrower on
     * each side.
     */
    private int adWidth;
    private HomePlateAdContainerBinding binding;
    private ExposureListener exposureListener;
    private @Nullable
    AdBaseView adView;

    /**
     * Called by the ad view; the row is removed from the adapter list instead of only hiding the
     * view, so the list closes the gap.
     */
    private AdBaseView.FeedViewOperateListener feedListener = new AdBaseView.FeedViewOperateListener() {
        @Override
        public void onRemoveView() {
            DebugLogUtil.logDebug(logTag, "FeedViewOperateListener.onRemoveView");
            // 不移除广告View，直接删除廣告item
            getAdapter().removeItem(getItem());
        }
    };

    public AdPlateViewHolder(Context context, @NonNull View view, int viewType,
                             AdManager adManager) {
        super(context, view, viewType);
        binding = HomePlateAdContainerBinding.bind(view);
        this.adManager = adManager;
        adWidth = DisplayUtil.getScreenWidth(getContext());
        view.setVisibility(View.GONE);
        binding.adContainer.setVisibility(View.GONE);
        binding.paddingView.setVisibility(View.GONE);
    }

    @Override
    public void onBindViewHolder(AdPlace adPlace, int position) {
        super.onBindViewHolder(adPlace, position);
        // A reused holder may still show an earlier ad, so everything is hidden before the new
        // request.
        itemView.setVisibility(View.GONE);
        binding.adContainer.setVisibility(View.GONE);
        binding.paddingView.setVisibility(View.GONE);
        DebugLogUtil.logDebugFormat(logTag, "onBindViewHolder 请求广告 [%s]", getItem());
        // Requested width is the screen width minus twice 8 dp: on a 1080 px screen where 8 dp is
        // 24 px, that is 1080 - 48 = 1032 px.
        adManager.loadAd(getContext(), adPlace.getAdScene(), "channel_id", adPlace.getAdId(), adPlace.getAdType(),
                adPlace, (adWidth - DisplayUtil.dp2px(getContext(), 8) * 2), 0, new AdManager.AdLoadCallback() {
                    @Override
                    public boolean onAdLoaded(AdBaseView view, boolean succeed) {
                        // Loading is asynchronous, so the result is refused with false if the
                        // holder was recycled or rebound to another AdPlace in the meantime.
                        if (isViewRecycled()) return false;
                        if (adPlace != getItem()) return false;
                        DebugLogUtil.logDebugFormat(logTag, "onBindViewHolder 展示广告 [%s]", getItem());
                        view.setFeedViewOperateListener(feedListener);
                        // A view can have only one parent, so the ad is detached from any earlier
                        // parent and the container cleared before adding; if it already sits in
                        // this container it is left in place.
                        if (view.getParent() != binding.adContainer) {
                            StatusBarUtils.removeFromParent(view);
                            binding.adContainer.removeAllViews();
                            binding.adContainer.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        } else {
                            DebugLogUtil.logDebug(logTag, "onBindViewHolder 广告父View就是 adViewCntr" + view);
                        }

                        binding.adContainer.setVisibility(View.VISIBLE);
                        binding.paddingView.setVisibility(View.VISIBLE);
                        itemView.setVisibility(View.VISIBLE);
                        // Kept so onViewRecycled can take the close listener off this view.
                        adView = view;
                        // Exposure is reported only once an ad is actually shown, using the
                        // position from this bind.
                        if (exposureListener != null) exposureListener.onExposure(position);
                        return true;
                    }
                }
        );
    }

    public void setExposureListener(ExposureListener listener) {
        this.exposureListener = listener;
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        DebugLogUtil.logDebug(logTag, "onViewAttachedToWindow position:" + position + ", item:" + String.valueOf(this.getItem()));
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        // Taking the listener off means a closing ad view can no longer remove whatever item this
        // holder is bound to next.
        adManager.recycle(getItem());
        if (adView != null) {
            adView.setFeedViewOperateListener(null);
            adView = null;
        }
        itemView.setVisibility(View.GONE);
        binding.adContainer.setVisibility(View.GONE);
        binding.paddingView.setVisibility(View.GONE);
        binding.adContainer.removeAllViews();
    }

}
