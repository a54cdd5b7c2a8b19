package com.smart.app.jijia.weather.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's own package facts, and whether an activity can still show anything.
 */
public class AppInfoUtil {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isActivityUnavailable(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
