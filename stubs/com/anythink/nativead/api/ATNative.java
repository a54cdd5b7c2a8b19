// Stand-in for the TopOn ad SDK (com.anythink), which can't be had: the native ad loader of one placement.
// It has no ads: each request fails through the network listener, and no ad is ever at hand.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.AdError;

import java.util.Map;

public class ATNative {
    public static final String NO_FILL = "4001";

    private final ATNativeNetworkListener listener;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.listener = listener;
    }

    public NativeAd getNativeAd() {
        return null;
    }

    public void setAdListener(Object eventListener) {
    }

    public void setAdSourceStatusListener(Object statusListener) {
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void makeAdRequest() {
        listener.onNativeAdLoadFail(new AdError(NO_FILL, "no ad"));
    }
}
