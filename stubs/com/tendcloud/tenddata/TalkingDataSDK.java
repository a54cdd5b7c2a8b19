// Stand-in for TalkingData's analytics SDK, which no reachable registry serves: it keeps the
// settings and reports nothing.
package com.tendcloud.tenddata;

import android.content.Context;

public class TalkingDataSDK {
    static TalkingDataSDKConfig config;
    static int disabledConfigurations;
    static String appId;
    static String channel;
    static boolean started;
    static boolean reportUncaughtExceptions;

    public static void setConfig(TalkingDataSDKConfig sdkConfig) {
        config = sdkConfig;
    }

    public static void setConfigurationDisable(int flags) {
        disabledConfigurations = flags;
    }

    /**
     * Here the context and custom arguments go unused; TalkingData's initSDK uses both to start
     * reporting.
     */
    public static void initSDK(Context context, String id, String channelId, String custom) {
        appId = id;
        channel = channelId;
    }

    public static void startA(Context context) {
        started = true;
    }

    public static void setReportUncaughtExceptions(boolean report) {
        reportUncaughtExceptions = report;
    }
}
