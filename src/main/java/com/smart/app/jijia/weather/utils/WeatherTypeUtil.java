package com.smart.app.jijia.weather.utils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Rain and snow by weather code, grouped as WeatherResourceMapper groups the backgrounds: the thunder,
 * light-rain and heavy-rain codes are rain; the light-snow and heavy-snow codes are snow.
 */
public class WeatherTypeUtil {
    private static final Set<String> RAIN_CODES = new HashSet<>(Arrays.asList(
            "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "19", "21", "22", "23", "24", "25", "32", "33", "301"));
    private static final Set<String> SNOW_CODES = new HashSet<>(Arrays.asList(
            "13", "14", "15", "16", "17", "26", "27", "28", "302"));

    public static boolean isRain(String code) {
        return RAIN_CODES.contains(code);
    }

    public static boolean isSnow(String code) {
        return SNOW_CODES.contains(code);
    }

    public static boolean isRainOrSnow(String code) {
        return isRain(code) || isSnow(code);
    }
}
