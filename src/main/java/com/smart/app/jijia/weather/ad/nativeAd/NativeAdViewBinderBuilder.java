/*
 * Fluent holder for an ad layout id and the views that fill each native ad role. It implements
 * NativeAdViewBinder itself, so the chained result is passed on directly with no separate build
 * step.
 */
package com.smart.app.jijia.weather.ad.nativeAd;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class NativeAdViewBinderBuilder implements NativeAdViewBinder {
    /**
     * Unset fields keep Java defaults: layoutId stays 0 and views stay null.
     */
    private int layoutId;
    private TextView titleView;
    private View ctaView;
    private ImageView iconView;
    private ImageView imageView;
    private View adChoicesView;
    private View closeView;
    private ViewGroup mediaContainer;

    /**
     * Private, so instances come only from create().
     */
    private NativeAdViewBinderBuilder() {
    }

    public static NativeAdViewBinderBuilder create() {
        return new NativeAdViewBinderBuilder();
    }

    /**
     * Each setter stores its value and returns this for chaining; if a setter is called twice, the
     * last value wins.
     */
    public NativeAdViewBinderBuilder setAdChoicesView(View adChoicesView) {
        this.adChoicesView = adChoicesView;
        return this;
    }

    public NativeAdViewBinderBuilder setCloseView(View closeView) {
        this.closeView = closeView;
        return this;
    }

    public NativeAdViewBinderBuilder setCtaView(View ctaView) {
        this.ctaView = ctaView;
        return this;
    }

    public NativeAdViewBinderBuilder setImageView(ImageView imageView) {
        this.imageView = imageView;
        return this;
    }

    public NativeAdViewBinderBuilder setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public NativeAdViewBinderBuilder setMediaContainer(ViewGroup mediaContainer) {
        this.mediaContainer = mediaContainer;
        return this;
    }

    public NativeAdViewBinderBuilder setIconView(ImageView iconView) {
        this.iconView = iconView;
        return this;
    }

    public NativeAdViewBinderBuilder setTitleView(TextView titleView) {
        this.titleView = titleView;
        return this;
    }
}
