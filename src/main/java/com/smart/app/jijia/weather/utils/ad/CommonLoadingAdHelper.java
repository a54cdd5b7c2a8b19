/*
 * Loads a single feed ad into a caller-supplied container and shows or hides that container to
 * match the ad's state. showLoadingAd checks the context and request, then turns the container
 * width into an ad width and hands off to loadAd. loadAd stores the request, hides the container
 * and asks FeedAdWrapper for an ad. Its listener attaches the first returned view, or clears the
 * container when the ad is closed. destroy uses the request that loadAd stored, so it only
 * releases ads after showLoadingAd has reached loadAd.
 */
package com.smart.app.jijia.weather.utils.ad;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.ad.FeedAdWrapper;
import com.smart.app.jijia.weather.utils.DisplayUtil;
import com.smart.system.advertisement.AdBaseData;
import com.smart.system.advertisement.AdBaseView;
import com.smart.system.advertisement.JJAdManager;

import adconfig.AdRequestConfig;

import java.util.ArrayList;
import java.util.List;

public class CommonLoadingAdHelper {
    private static final String TAG = "CommonLoadingAdHelper";

    private Context context;
    /**
     * Last request passed to loadAd; destroy reads its posId to release that placement.
     */
    private AdRequestConfig adRequest;

    /**
     * Constructor
     *
     * @param context Context
     */
    public CommonLoadingAdHelper(Context context) {
        this.context = context;
    }

    /** 加载广告View，并初始化容器 */
    private void loadAd(ViewGroup adViewArea, AdRequestConfig adLoading, int adWidth) {
        // Stored before the request is sent, so destroy can release the placement even if no ad
        // has arrived yet.
        this.adRequest = adLoading;

        DebugLogUtil.logDebug(TAG, "load ad start, width " + adWidth);
        // The container stays hidden until a usable view arrives, so a failed or empty load leaves
        // no blank area.
        adViewArea.setVisibility(View.GONE);

        FeedAdWrapper.loadFeedAd(context, adLoading.adSource, adWidth, 0, adLoading.posId, new FeedAdWrapper.FeedAdListener() {
            @Override
            public void onAdLoaded(List<AdBaseView> adBaseViewList, List<AdBaseData> adDataList) {
                super.onAdLoaded(adBaseViewList, adDataList);
                if (adBaseViewList != null && !adBaseViewList.isEmpty()) {
                    // Only the first view is shown; any further views in the list are ignored.
                    AdBaseView adView = adBaseViewList.get(0);
                    if (adView == null) {
                        DebugLogUtil.logDebug(TAG, "load ad " + adLoading.posId + " end, ad view is null");
                        return;
                    }

                    DebugLogUtil.logDebug(TAG, "load ad " + adLoading.posId + " end, show ad view");
                    adViewArea.setVisibility(View.VISIBLE);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.CENTER;
                    // Clearing first means a repeated load replaces the earlier ad instead of
                    // stacking a second one.
                    adViewArea.removeAllViews();
                    adViewArea.addView(adView, params);
                } else {
                    DebugLogUtil.logDebug(TAG, "load ad " + adLoading.posId + " end, list is null or empty");
                }
            }

            @Override
            public void onAdClosed(AdBaseView adView) {
                super.onAdClosed(adView);
                DebugLogUtil.logDebug(TAG, "close ad " + adLoading.posId + ", remove ad view");
                // Closing empties and hides the container, which puts it back in the state loadAd
                // starts from.
                adViewArea.removeAllViews();
                adViewArea.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 展示loading页的广告
     *
     * @param adViewArea 广告要显示的地方
     * @param adRequest 广告请求
     * @param adPaddingDp 广告和左右两边间距
     */
    public void showLoadingAd(ViewGroup adViewArea, AdRequestConfig adRequest, int adPaddingDp) {
        // A null context also covers calls made after destroy, which clears it.
        if (context == null) {
            DebugLogUtil.logDebug(TAG, "loading ad interrupted, context is null");
            return;
        }
        if (adRequest == null) {
            DebugLogUtil.logDebug(TAG, "loading ad interrupted, ad loading is null");
            return;
        }

        // The padding is taken off both sides. For example, a 1080 px container with 16 dp padding
        // at 3x density gives 1080 - 48 * 2 = 984 px. The container must already be laid out,
        // because getWidth() is 0 before layout.
        int adWidth = adViewArea.getWidth() - DisplayUtil.dp2px(context, adPaddingDp) * 2;
        loadAd(adViewArea, adRequest, adWidth);
    }

    public void destroy() {
        // Dropping the context makes any later showLoadingAd call return at its null check.
        this.context = null;
        if (adRequest != null) {
            // The ad manager receives a one-element list holding the last requested posId; an
            // empty posId skips the call.
            if (!TextUtils.isEmpty(adRequest.posId)) {
                List<String> list = new ArrayList<>();
                list.add(adRequest.posId);
                JJAdManager.getInstance().onDestroy(list);
            }
        }
    }
}
