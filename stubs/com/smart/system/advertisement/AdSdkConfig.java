// Stand-in for the maker's ad SDK (com.smart.system.advertisement), which can't be had: the start-up settings
// WeatherApplication hands to JJAdManager.init. Holds the values; nothing more.
package com.smart.system.advertisement;

public class AdSdkConfig {
    private final String smartLibsChannel;
    private final String smartLibsAppId;

    private AdSdkConfig(Builder builder) {
        smartLibsChannel = builder.smartLibsChannel;
        smartLibsAppId = builder.smartLibsAppId;
    }

    public String getSmartLibsChannel() {
        return smartLibsChannel;
    }

    public static class Builder {
        private String smartLibsChannel;
        private String smartLibsAppId;

        public Builder setSmartLibsChannel(String channel) {
            smartLibsChannel = channel;
            return this;
        }

        public Builder setSmartLibsAppID(String appId) {
            smartLibsAppId = appId;
            return this;
        }

        public AdSdkConfig build() {
            return new AdSdkConfig(this);
        }
    }
}
