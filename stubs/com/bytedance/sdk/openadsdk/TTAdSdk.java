// Stand-in for the CSJ (Pangle) ad SDK (com.bytedance.sdk.openadsdk), which can't be had: the SDK's
// version branch, which the ad code reads to probe that the SDK is there.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    public static final String BRANCH = "stand-in";
}
