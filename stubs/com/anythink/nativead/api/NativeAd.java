// Stand-in for the TopOn ad SDK (com.anythink), which can't be had: a loaded native ad. The stand-in never
// loads one.
package com.anythink.nativead.api;

public interface NativeAd {
    boolean isNativeExpress();

    void destory();
}
