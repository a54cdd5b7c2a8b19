package com.smart.app.jijia.weather.utils;

import java.text.ParseException;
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

    /** The day of a time, as yyyyMMdd. */
    public static String formatDateKey(long time) {
        return format("yyyyMMdd", new Date(time));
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

    /** A yyyyMMdd day as a Date, or null when it does not parse. */
    private static Date parseDay(String day) {
        try {
            return day == null ? null : new SimpleDateFormat("yyyyMMdd", Locale.CHINA).parse(day);
        } catch (ParseException e) {
            return null;
        }
    }

    /** A yyyyMMdd day as "MM/dd"; "" when it does not parse. */
    public static String formatDayOfMonth(String day) {
        Date date = parseDay(day);
        return date == null ? "" : format("MM/dd", date);
    }

    /** A yyyyMMdd day's weekday, "周日" to "周六"; "" when it does not parse. */
    public static String getWeekdayName(String day) {
        Date date = parseDay(day);
        if (date == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"}[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** A yyyyMMdd day as "今天", "明天" or "M月d日"; "-" when it does not parse. */
    public static String getDateDescription(String day) {
        Date date = parseDay(day);
        if (date == null) {
            return "-";
        }
        if (day.equals(getToday())) {
            return "今天";
        }
        if (day.equals(getNextDay(new Date()))) {
            return "明天";
        }
        return format("M月d日", date);
    }
}
