package app.callback;

import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.xin.MorningWeather.R;

/**
 * Address of the weather server: the setting R.string.weather_server_url, which the Java system
 * property "weather.server.url" overrides (runs and tests on this machine point it at the
 * stand-in server). Every channel uses the same server.
 */
public class ServerConfig {

    public static String getBaseUrl(String channel) {
        return System.getProperty("weather.server.url", WeatherApplication.getInstance().getString(R.string.weather_server_url));
    }
}
