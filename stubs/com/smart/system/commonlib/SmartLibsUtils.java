// Stand-in for the maker's commonlib, which no registry serves: holds the channel and app id the
// maker's libraries read.
package com.smart.system.commonlib;

public class SmartLibsUtils {
    static String smartLibsChannel;
    static String smartLibsAppId;

    public static void setSmartLibsChannel(String channel) {
        smartLibsChannel = channel;
    }

    public static void setSmartLibsAppId(String appId) {
        smartLibsAppId = appId;
    }
}
