/*
 * Binds a RelativeLayout root holding an ExpandAnimationAdContainer and a padding view, and also
 * exposes the root itself as rootLayout. bind looks up ad_container, then padding_view, and throws
 * a NullPointerException naming the first missing id.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.jijia.weather.widget.ExpandAnimationAdContainer;
import com.smart.system.webview.R;

public final class HomePlateAdContainerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ExpandAnimationAdContainer adContainer;

    /**
     * The same object as the private root returned by getRoot; both come from casting the view
     * passed to bind.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final View paddingView;

    private HomePlateAdContainerBinding(@NonNull RelativeLayout rootView,
            @NonNull ExpandAnimationAdContainer adContainer,
            @NonNull RelativeLayout rootLayout, @NonNull View paddingView) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.rootLayout = rootLayout;
        this.paddingView = paddingView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomePlateAdContainerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This id comes from the imported webview R class, while padding_view below is taken
            // from the MorningWeather R class.
            id = R.id.ad_container;
            ExpandAnimationAdContainer adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            // The cast runs between the two lookups, so a root of the wrong type throws
            // ClassCastException before padding_view is checked.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = com.smart.app.jijia.xin.MorningWeather.R.id.padding_view;
            View paddingView = ViewBindings.findChildViewById(rootView, id);
            if (paddingView == null) {
                break missingId;
            }

            return new HomePlateAdContainerBinding((RelativeLayout) rootView, adContainer,
                    rootLayout, paddingView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
