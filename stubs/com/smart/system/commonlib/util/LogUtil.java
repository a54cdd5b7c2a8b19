// Stand-in for the maker's commonlib (com.smart.system.commonlib), not in the tree and not served: debug lines to
// logcat; the format takes the arguments, and a Throwable as the last argument is logged with its trace.
package com.smart.system.commonlib.util;

import android.util.Log;

public class LogUtil {
    public static void d(String tag, String format, Object... args) {
        Throwable throwable = args.length > 0 && args[args.length - 1] instanceof Throwable
                ? (Throwable) args[args.length - 1] : null;
        Log.d(tag, args.length == 0 ? format : String.format(format, args), throwable);
    }
}
