package com.smart.app.jijia.weather.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ConfigUtil {

    /** A value of the manifest's application meta-data (e.g. "scheme"), or null. */
    public static String getConfigValue(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData != null ? info.metaData.getString(key) : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** A list that can grow, holding the array's items. */
    public static <T> List<T> toArrayList(T[] array) {
        return new ArrayList<>(Arrays.asList(array));
    }
}
