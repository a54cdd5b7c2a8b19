package adsdk;

import android.app.Application;

import com.smart.app.jijia.weather.DebugLogUtil;

/** Start of the extra ad SDK. That SDK can't be had here: the start is logged, no ad comes from it. */
public class AdSdkInitializer {
    private static boolean debug;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void init(Application application, SdkInitConfig config) {
        if (debug) {
            DebugLogUtil.logDebug("AdSdkInitializer", "init appId=" + config.appId + " channel=" + config.channel + " mode=" + config.mode + " enabled=" + config.enabled);
        }
    }
}
