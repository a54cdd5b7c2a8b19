package com.smart.app.jijia.weather.utils;

import android.app.Application;

import app.callback.PrefsUtil;

/** First thing at every start: notes when the app was first started. */
public class AppInitUtils {

    public static void init(Application application) {
        if (PrefsUtil.getLong("app_first_start_time", 0L) == 0L) {
            PrefsUtil.applyLong("app_first_start_time", System.currentTimeMillis());
        }
    }
}
