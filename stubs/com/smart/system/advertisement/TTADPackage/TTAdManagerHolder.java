// Stand-in for the maker's ad SDK (com.smart.system.advertisement.TTADPackage), which can't be had: holds the
// CSJ SDK's manager (a stand-in with no ads) and declares the init listener.
package com.smart.system.advertisement.TTADPackage;

import com.bytedance.sdk.openadsdk.TTAdManager;

public class TTAdManagerHolder {
    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager get() {
        return MANAGER;
    }

    public interface TTInitSDkListener {
        void initComplete(boolean isSuccess, int code);
    }
}
