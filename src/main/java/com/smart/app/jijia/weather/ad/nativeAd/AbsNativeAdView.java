/*
 * Abstract base for native ad views built on ShimmerFrameLayout: every constructor funnels into
 * the four-argument one, which records the concrete class name, and subclasses may supply a
 * NativeAdViewBinder describing their views.
 */
package com.smart.app.jijia.weather.ad.nativeAd;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.smart.system.shimmer.ShimmerFrameLayout;

public abstract class AbsNativeAdView extends ShimmerFrameLayout {
    /**
     * An empty adapter instance subclasses can fall back on; eventListener stays null until
     * setAdViewEventListener is called.
     */
    protected final AdViewEventAdapter defaultListener = new AdViewEventAdapter() {};
    protected final String viewName;
    protected AdViewEventListener eventListener;

    public interface AdViewEventListener {
    }

    public AbsNativeAdView(@NonNull Context context) {
        this(context, null);
    }

    public final void setAdViewEventListener(AdViewEventListener l) {
        this.eventListener = l;
    }

    public AbsNativeAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbsNativeAdView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public AbsNativeAdView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // getClass() returns the runtime subclass, so a BigImgAdView records "BigImgAdView".
        this.viewName = this.getClass().getSimpleName();
    }

    /**
     * The default supplies no binder, so subclasses that don't override it, such as
     * BigImgInternalTitleAdView, return null.
     */
    protected NativeAdViewBinder getNativeAdViewBinder() {
        return null;
    }
}
