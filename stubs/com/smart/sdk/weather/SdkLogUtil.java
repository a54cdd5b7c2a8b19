// Stand-in for the maker's weather SDK (com.smart.sdk.weather), which can't be had: its debug log
// (logcat, the format taking the arguments).
package com.smart.sdk.weather;

import android.util.Log;

public class SdkLogUtil {
    public static void logDebugFormat(String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }
}
