// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api), which can't be had: the one permission setting the
// ad code reads, only to probe that the SDK is there.
package com.baidu.mobads.sdk.api;

public class MobadsPermissionSettings {
    public static int a;
}
