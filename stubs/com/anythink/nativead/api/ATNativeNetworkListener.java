// Stand-in for the TopOn ad SDK (com.anythink), which can't be had: told how a native ad request ended.
package com.anythink.nativead.api;

import com.anythink.core.api.AdError;

public interface ATNativeNetworkListener {
    void onNativeAdLoaded();

    void onNativeAdLoadFail(AdError error);
}
