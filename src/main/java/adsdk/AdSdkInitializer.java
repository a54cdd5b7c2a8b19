package adsdk;

import android.app.Application;

import com.smart.app.jijia.weather.DebugLogUtil;

/**
 * Start of the extra ad SDK. Its SDK can't be had here, so an enabled config is only recorded and
 * no ad is ever served from it.
 */
public class AdSdkInitializer {
    private static boolean debug;
    private static SdkInitConfig initConfig;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void init(Application application, SdkInitConfig config) {
        if (config.enabled) {
            initConfig = config;
        }
        if (debug) {
            DebugLogUtil.logDebug("AdSdkInitializer", "init appId=" + config.appId + " channel=" + config.channel + " mode=" + config.mode);
        }
    }
}
