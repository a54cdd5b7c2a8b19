/* Stand-in for the Baidu Map SDK's initializer (the SDK needs a key and Baidu's servers): it keeps the privacy consent, and search works only after an initialize with consent given. */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static boolean agreed;
    private static boolean initialized;

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreed = agree;
    }

    /** Throws, as the SDK does, while the user has not agreed to the privacy terms. */
    public static void initialize(Context context) {
        if (!agreed) {
            throw new IllegalStateException("privacy not agreed");
        }
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
