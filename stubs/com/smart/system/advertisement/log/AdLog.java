// Stand-in for the maker's ad SDK logger (com.smart.system.advertisement.log; also named from package p): writes
// to logcat under the given tag. d, debug and log are its callers' three names for one debug line.
package com.smart.system.advertisement.log;

import android.util.Log;

public class AdLog {
    public static boolean isDebug() {
        return Log.isLoggable("AdLog", Log.DEBUG);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void debug(String tag, String message) {
        d(tag, message);
    }

    public static void log(String tag, String message) {
        d(tag, message);
    }
}
