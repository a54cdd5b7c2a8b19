// Stand-in for the maker's ad SDK (com.smart.system.advertisement.TTGroMorePackage), which can't be had: init of
// the GroMore (CSJ mediation) SDK. There is no SDK to start, so an init with a listener reports failure.
package com.smart.system.advertisement.TTGroMorePackage;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.smart.system.advertisement.TTADPackage.TTAdManagerHolder;

public class TTAdManagerHolder2 {
    static final int NO_SDK = -1;

    public static void init(Context context, String appId, Object initConfig) {
    }

    public static void init(Context context, String appId, Object initConfig, TTAdManagerHolder.TTInitSDkListener listener) {
        listener.initComplete(false, NO_SDK);
    }

    public static TTAdManager get() {
        return TTAdManagerHolder.get();
    }
}
