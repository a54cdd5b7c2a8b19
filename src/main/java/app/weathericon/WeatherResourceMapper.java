/*
 * Turns weather condition code strings and AQI value strings into Android resource ids: a plain
 * icon, a day icon, day and night backgrounds, an AQI color and an AQI icon. Every method is a
 * static lookup with no shared state, so callers pick the method that matches the time of day or
 * field being shown. Codes are matched as exact strings, so "0" or " 00" match nothing and get the
 * fallback resource. The four code-based lookups accept the same set of codes: "00" through "33",
 * "53", "301" and "302".
 */
package app.weathericon;

import android.text.TextUtils;

import com.smart.app.jijia.xin.MorningWeather.R;

public class WeatherResourceMapper {

    /**
     * The code must not be null, since a Java switch on a null String throws NullPointerException;
     * getIcon has no null guard of its own. Any code outside the mapped set returns
     * R.drawable.undefined.
     */
    public static int getIcon(String code) {
        switch (code) {
            case "00":
                return R.drawable.i_00;
            case "01":
                return R.drawable.i_01;
            case "02":
                return R.drawable.i_02;
            case "03":
                return R.drawable.i_03;
            case "04":
                return R.drawable.i_04;
            case "05":
                return R.drawable.i_05;
            case "06":
                return R.drawable.i_06;
            case "07":
                return R.drawable.i_07;
            case "08":
                return R.drawable.i_08;
            case "09":
                return R.drawable.i_09;
            case "10":
                return R.drawable.i_10;
            case "11":
                return R.drawable.i_11;
            case "12":
                return R.drawable.i_12;
            case "13":
                return R.drawable.i_13;
            case "14":
                return R.drawable.i_14;
            case "15":
                return R.drawable.i_15;
            case "16":
                return R.drawable.i_16;
            case "17":
                return R.drawable.i_17;
            case "18":
                return R.drawable.i_18;
            case "19":
                return R.drawable.i_19;
            case "20":
                return R.drawable.i_20;
            case "21":
                return R.drawable.i_21;
            case "22":
                return R.drawable.i_22;
            case "23":
                return R.drawable.i_23;
            case "24":
                return R.drawable.i_24;
            case "25":
                return R.drawable.i_25;
            case "26":
                return R.drawable.i_26;
            case "27":
                return R.drawable.i_27;
            case "28":
                return R.drawable.i_28;
            case "29":
                return R.drawable.i_29;
            case "30":
                return R.drawable.i_30;
            case "31":
                return R.drawable.i_31;
            case "32":
                return R.drawable.i_32;
            case "33":
                return R.drawable.i_33;
            case "53":
                return R.drawable.i_53;
            case "301":
                return R.drawable.i_301;
            case "302":
                return R.drawable.i_302;
            default:
                return R.drawable.undefined;
        }
    }

    public static int getDayIcon(String code) {
        // Null is turned into the empty string so the switch cannot throw; the empty string
        // matches no case and falls through to R.drawable.undefined.
        if (code == null){
            code = "";
        }
        switch (code) {
            case "00":
                return R.drawable.i_00_d;
            case "01":
                return R.drawable.i_01_d;
            case "02":
                return R.drawable.i_02_d;
            case "03":
                return R.drawable.i_03_d;
            case "04":
                return R.drawable.i_04_d;
            case "05":
                return R.drawable.i_05_d;
            case "06":
                return R.drawable.i_06_d;
            case "07":
                return R.drawable.i_07_d;
            case "08":
                return R.drawable.i_08_d;
            case "09":
                return R.drawable.i_09_d;
            case "10":
                return R.drawable.i_10_d;
            case "11":
                return R.drawable.i_11_d;
            case "12":
                return R.drawable.i_12_d;
            case "13":
                return R.drawable.i_13_d;
            case "14":
                return R.drawable.i_14_d;
            case "15":
                return R.drawable.i_15_d;
            case "16":
                return R.drawable.i_16_d;
            case "17":
                return R.drawable.i_17_d;
            case "18":
                return R.drawable.i_18_d;
            case "19":
                return R.drawable.i_19_d;
            case "20":
                return R.drawable.i_20_d;
            case "21":
                return R.drawable.i_21_d;
            case "22":
                return R.drawable.i_22_d;
            case "23":
                return R.drawable.i_23_d;
            case "24":
                return R.drawable.i_24_d;
            case "25":
                return R.drawable.i_25_d;
            case "26":
                return R.drawable.i_26_d;
            case "27":
                return R.drawable.i_27_d;
            case "28":
                return R.drawable.i_28_d;
            case "29":
                return R.drawable.i_29_d;
            case "30":
                return R.drawable.i_30_d;
            case "31":
                return R.drawable.i_31_d;
            case "32":
                return R.drawable.i_32_d;
            case "33":
                return R.drawable.i_33_d;
            case "53":
                return R.drawable.i_53_d;

            case "301":
                return R.drawable.i_301_d;
            case "302":
                return R.drawable.i_302_d;

            // Unmapped codes such as "34" or "300" get the same undefined drawable that getIcon
            // returns, so both icon lookups share one fallback.
            default:
                return R.drawable.undefined;
        }
    }

    /**
     * Several codes share one drawable here; e.g. "09", "10" and "22" all give
     * weather_bg_heavyrain_d. getNightBackground uses the identical grouping with _n drawables, so
     * a code moved between groups here should be moved there too to keep day and night consistent.
     */
    public static int getDayBackground(String code) {
        int result;
        // TextUtils.isEmpty treats both null and "" as empty, so neither reaches the switch; both
        // get weather_bg_default, the same as an unknown code.
        if (TextUtils.isEmpty(code)) {
            result = R.drawable.weather_bg_default;
        } else {
            switch (code) {
                case "00":
                    result = R.drawable.weather_bg_fine_d;
                    break;
                case "01":
                    result = R.drawable.weather_bg_cloudy_d;
                    break;
                case "02":
                    result = R.drawable.weather_bg_overcast_d;
                    break;
                case "03":
                // Cases without a break fall through to the next assignment, so "03", "04" and
                // "05" all get the thunder background.
                case "04":
                case "05":
                    result = R.drawable.weather_bg_thunder_d;
                    break;
                case "06":
                case "07":
                case "08":
                case "19":
                case "21":
                case "32":
                case "33":
                // Three-digit codes sit in the same groups as two-digit ones: "301" shares the
                // light-rain background and "302" the light-snow background.
                case "301":
                    result = R.drawable.weather_bg_lightrain_d;
                    break;
                case "09":
                case "10":
                case "11":
                case "12":
                case "22":
                case "23":
                case "24":
                case "25":
                    result = R.drawable.weather_bg_heavyrain_d;
                    break;
                case "13":
                case "14":
                case "15":
                case "26":
                case "302":
                    result = R.drawable.weather_bg_lightsnow_d;
                    break;
                case "16":
                case "17":
                case "27":
                case "28":
                    result = R.drawable.weather_bg_heavysnow_d;
                    break;
                case "18":
                case "53":
                    result = R.drawable.weather_bg_haze_d;
                    break;
                case "20":
                case "29":
                case "30":
                case "31":
                    result = R.drawable.weather_bg_sand_d;
                    break;
                // Codes outside the mapped set, such as "34", fall back to the same default
                // drawable as an empty code.
                default:
                    result = R.drawable.weather_bg_default;
                    break;
            }
        }
        return result;
    }

    /**
     * Night counterpart of getDayBackground, with the same empty check, the same code groups and
     * the same default; only the drawables carry the _n suffix.
     */
    public static int getNightBackground(String code) {
        int result;
        if (TextUtils.isEmpty(code)) {
            result = R.drawable.weather_bg_default;
        } else {
            switch (code) {
                case "00":
                    result = R.drawable.weather_bg_fine_n;
                    break;
                case "01":
                    result = R.drawable.weather_bg_cloudy_n;
                    break;
                case "02":
                    result = R.drawable.weather_bg_overcast_n;
                    break;
                case "03":
                case "04":
                case "05":
                    result = R.drawable.weather_bg_thunder_n;
                    break;
                case "06":
                case "07":
                case "08":
                case "19":
                case "21":
                case "32":
                case "33":
                case "301":
                    result = R.drawable.weather_bg_lightrain_n;
                    break;
                case "09":
                case "10":
                case "11":
                case "12":
                case "22":
                case "23":
                case "24":
                case "25":
                    result = R.drawable.weather_bg_heavyrain_n;
                    break;
                case "13":
                case "14":
                case "15":
                case "26":
                case "302":
                    result = R.drawable.weather_bg_lightsnow_n;
                    break;
                case "16":
                case "17":
                case "27":
                case "28":
                    result = R.drawable.weather_bg_heavysnow_n;
                    break;
                case "18":
                case "53":
                    result = R.drawable.weather_bg_haze_n;
                    break;
                case "20":
                case "29":
                case "30":
                case "31":
                    result = R.drawable.weather_bg_sand_n;
                    break;
                default:
                    result = R.drawable.weather_bg_default;
                    break;
            }
        }
        return result;
    }

    /**
     * Maps an AQI number given as text to one of six color levels using the breakpoints 50, 100,
     * 150, 200 and 300, each upper bound inclusive. For example "100" gives aqi_level_2, "101"
     * gives aqi_level_3 and "301" gives aqi_level_6.
     */
    public static int getAqiColor(String aqi) {
        // This initial value is also the result when parsing fails, so null, "", "abc" or a
        // decimal like "45.5" all yield aqi_level_1.
        int result = R.color.aqi_level_1;
        try {
            int aqiValue = Integer.parseInt(aqi);
            // Zero and negative numbers also land here, since there is no lower bound.
            if (aqiValue <= 50) {
                result = R.color.aqi_level_1;
            } else if (aqiValue > 50 && aqiValue <= 100) {
                result = R.color.aqi_level_2;
            } else if (aqiValue > 100 && aqiValue <= 150) {
                result = R.color.aqi_level_3;
            } else if (aqiValue > 150 && aqiValue <= 200) {
                result = R.color.aqi_level_4;
            } else if (aqiValue > 200 && aqiValue <= 300) {
                result = R.color.aqi_level_5;
            } else if (aqiValue > 300) {
                result = R.color.aqi_level_6;
            }
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * Uses the same breakpoints as getAqiColor but has only five icons: any value from 201 up,
     * e.g. "250" or "400", gives ic_air_severepollution. Unparseable input keeps the initial
     * ic_air_excellent.
     */
    public static int getAqiIcon(String aqi) {
        int result = R.drawable.ic_air_excellent;
        try {
            int aqiValue = Integer.parseInt(aqi);
            if (aqiValue <= 50) {
                result = R.drawable.ic_air_excellent;
            } else if (aqiValue > 50 && aqiValue <= 100) {
                result = R.drawable.ic_air_good;
            } else if (aqiValue > 100 && aqiValue <= 150) {
                result = R.drawable.ic_air_lightpollution;
            } else if (aqiValue > 150 && aqiValue <= 200) {
                result = R.drawable.ic_air_moderatepollution;
            } else if (aqiValue > 200 && aqiValue <= 300) {
                result = R.drawable.ic_air_severepollution;
            } else if (aqiValue > 300) {
                result = R.drawable.ic_air_severepollution;
            }
        } catch (Exception ignored) {
        }
        return result;
    }
}
