package com.smart.app.jijia.weather.utils;

import app.callback.PrefsUtil;

/** Alive days: on how many different days the app has been started, today included. */
public class AppConfigUtils {

    /** Counts today if it was not counted yet. */
    public static void init() {
        String today = TimeUtils.getToday();
        if (!today.equals(PrefsUtil.getString("last_alive_day", ""))) {
            PrefsUtil.applyString("last_alive_day", today);
            PrefsUtil.applyInt("alive_days", PrefsUtil.getInt("alive_days", 0) + 1);
        }
    }

    public static int getAliveDays() {
        return Math.max(1, PrefsUtil.getInt("alive_days", 0));
    }
}
