// Stand-in for the maker's news SDK (SmartInfoStream) settings, which no registry serves: it keeps
// the values the app sets.
package com.smart.system.infostream;

public class SmartInfoConfig {
    int fontSizeLevel;
    float fontScale;
    String smartLibsChannel;
    String smartLibsAppId;
    boolean keyGuard;
    String appNameEn;

    public static SmartInfoConfig obtain() {
        return new SmartInfoConfig();
    }

    public SmartInfoConfig setFontSize(int level, float scale) {
        fontSizeLevel = level;
        fontScale = scale;
        return this;
    }

    public SmartInfoConfig setSmartLibsChannel(String channel) {
        smartLibsChannel = channel;
        return this;
    }

    public SmartInfoConfig setSmartLibsAppID(String appId) {
        smartLibsAppId = appId;
        return this;
    }

    public SmartInfoConfig setKeyGuard(boolean keyGuard) {
        this.keyGuard = keyGuard;
        return this;
    }

    public SmartInfoConfig setAppName_EN(String name) {
        appNameEn = name;
        return this;
    }
}
