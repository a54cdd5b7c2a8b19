package app.callback;

import android.app.Activity;
import android.content.Context;

import com.smart.app.jijia.weather.DebugLogUtil;

/**
 * Starts the ad-conversion tracking after consent. Its SDK (an ad service) can't be had here and is
 * not rebuilt, so this only marks the start once per process.
 */
public class OceanEngineInitializer {
    private static boolean initialized;

    public static void init(Context context, Activity activity) {
        if (initialized) {
            return;
        }
        initialized = true;
        DebugLogUtil.logDebug("OceanEngineInitializer", "init " + activity.getClass().getSimpleName());
    }
}
