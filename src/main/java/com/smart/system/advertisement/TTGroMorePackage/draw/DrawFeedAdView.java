/*
 * Custom view that shows one draw-feed ad by inflating a layout into itself and placing the SDK
 * ad's own view inside that layout's container. render hands the ad to the base class, detaches
 * the ad view from any earlier parent, and fills the container with it. onDestroy releases the ad
 * and detaches this view from its parent.
 */
package com.smart.system.advertisement.TTGroMorePackage.draw;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.smart.system.advertisement.AdBaseView;
import com.smart.system.advertisement.R;
import com.smart.system.advertisement.config.AdConfigData;
import com.smart.system.advertisement.log.AdLog;

/**
 * 信息流广告控件; 负责渲染信息流广告;
 */
public class DrawFeedAdView extends AdBaseView<TTDrawFeedAd> {
    private TTDrawFeedAd drawAd;
    private ViewGroup container;
    private Context appContext;
    boolean rendering = false;
    boolean loaded = false;
    boolean destroyed = false;
    private boolean visible = true;

    /**
     * Chains through the other constructors with no attributes, then stores the context and fills
     * the base class's config and source-id fields.
     */
    public DrawFeedAdView(Context context, AdConfigData mAdConfigData, String mFromId) {
        this(context,null);
        appContext = context;
        this.mAdConfigData = mAdConfigData;
        this.mFromId = mFromId;
    }

    public DrawFeedAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawFeedAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public DrawFeedAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Returns this so the call can be chained. The layout is inflated with attachToRoot true, so
     * it is added under this view and the container is looked up inside it.
     */
    public DrawFeedAdView render(TTDrawFeedAd ad) {
        rendering = false;
        setPartnerAd(ad);
        this.drawAd =ad;

        AdLog.d("TTGroExpressFeedAdView", "renderAdView --> adType=");
        container = (ViewGroup)LayoutInflater.from(getContext()).inflate(R.layout.listitem_ad_draw_express, this, true).findViewById(R.id.iv_listitem_express);
        View expressView = ad.getAdView();
        if (expressView != null) {
            // A view can have only one parent, and addView throws IllegalStateException if the ad
            // view is still attached elsewhere.
            removeFromParent(expressView);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            container.removeAllViews();
            container.addView(expressView, lp);
        }
        return this;
    }

    /**
     * Does nothing for a null view or for a parent that is not a ViewGroup.
     */
    public static void removeFromParent(View view) {
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
    }

    @Override
    public void onDestroy() {
        AdLog.d("TTGroExpressFeedAdView", "onDestroy");
        destroyed = true;
        // The SDK ad is destroyed once and the reference is nulled, so a repeated onDestroy does
        // not destroy it again.
        if (drawAd != null) {
            drawAd.destroy();
            drawAd = null;
        }
        // Removing the listener, the children and this view from its parent leaves nothing of the
        // destroyed ad on screen.
        setOnClickListener(null);
        removeAllViews();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

}
