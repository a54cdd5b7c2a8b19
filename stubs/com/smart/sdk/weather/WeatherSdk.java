// Stand-in for the maker's weather SDK (com.smart.sdk.weather), which can't be had: the values its
// legacy client sends. Nothing starts the SDK, so they are empty; its server is the one the
// weather.server.url setting names (the stand-in weather server on this machine).
package com.smart.sdk.weather;

public class WeatherSdk {
    public static String baseUrl = System.getProperty("weather.server.url", "http://localhost/");

    private static final WeatherSdk INSTANCE = new WeatherSdk();
    private final SdkConfig sdkConfig = new SdkConfig();

    public static WeatherSdk getInstance() {
        return INSTANCE;
    }

    public String getVersionName() {
        return "";
    }

    public String getAppPackageName() {
        return "";
    }

    /** None: OkHttp sends its own. */
    public String getUserAgent() {
        return null;
    }

    public SdkConfig getSdkConfig() {
        return sdkConfig;
    }

    public static class SdkConfig {
        public String getSmartLibsChannel() {
            return "";
        }
    }
}
