/*
 * Every getter and setter looks up the same private "weather_prefs" file through the application
 * on each call. Writes use apply, so they reach memory at once and the disk in the background.
 */
package app.callback;

import android.content.Context;
import android.content.SharedPreferences;

import com.smart.app.jijia.weather.WeatherApplication;

/**
 * The app's settings, one SharedPreferences file. It only needs WeatherApplication.getInstance(),
 * which is set first thing in onCreate, so it works inside Application.onCreate.
 */
public class PrefsUtil {

    /**
     * The file is looked up on each call rather than kept in a field. Android hands back the same
     * SharedPreferences instance for a given name within a process.
     */
    private static SharedPreferences prefs() {
        return WeatherApplication.getInstance().getSharedPreferences("weather_prefs", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public static long getLong(String key, long def) {
        return prefs().getLong(key, def);
    }

    public static String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    /**
     * apply returns before the disk write ends. A read right after it still sees the new value,
     * but a process killed at once may lose it.
     */
    public static void applyBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void applyInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void applyLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static void applyString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
