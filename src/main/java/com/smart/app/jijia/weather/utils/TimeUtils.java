package com.smart.app.jijia.weather.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates and times. A day is keyed as yyyyMMdd, the format of the forecast beans' getDate(); times
 * of day are HH:mm, the format of sunrise and sunset.
 */
public class TimeUtils {

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** Today as yyyyMMdd. */
    public static String getToday() {
        return format("yyyyMMdd", new Date());
    }

    /** The day after date, as yyyyMMdd. */
    public static String getNextDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return format("yyyyMMdd", calendar.getTime());
    }

    /** Today as "M月d日". */
    public static String getDateText() {
        return format("M月d日", new Date());
    }

    /** The time now as HH:mm. */
    public static String getCurrentTime() {
        return format("HH:mm", new Date());
    }

    /** Whether now (HH:mm) lies from sunrise up to sunset. */
    public static boolean isDayTime(String sunset, String sunrise, String now) {
        return now.compareTo(sunrise) >= 0 && now.compareTo(sunset) < 0;
    }

    /** "HH:mm" for a time today, else "M月d日 HH:mm". */
    public static String formatUpdateTime(long time) {
        Date date = new Date(time);
        return format("yyyyMMdd", date).equals(getToday()) ? format("HH:mm", date) : format("M月d日 HH:mm", date);
    }

    /** The day after date as "M月d日". */
    public static String formatNextDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return format("M月d日", calendar.getTime());
    }

    /** A yyyyMMdd day as "M月d日", or "-" when it can't be read. */
    public static String getDateDescription(String day) {
        try {
            return format("M月d日", new SimpleDateFormat("yyyyMMdd", Locale.CHINA).parse(day));
        } catch (Exception e) {
            return "-";
        }
    }
}
