// Stand-in for the maker's commonlib device helpers, which no registry serves, answered from
// Android's own APIs.
package com.smart.system.commonlib;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class DeviceUtils {
    /** The maker's own device family; this stand-in knows none. */
    public static boolean isPanguiteDevice(Context context) {
        return false;
    }

    /** Whether the system build is a debuggable one. */
    public static boolean isDebuggable() {
        return !"user".equals(Build.TYPE);
    }

    /** Apps can't read the IMEI since Android 10. */
    public static String getImei(Context context) {
        return null;
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
