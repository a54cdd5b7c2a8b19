package com.smart.app.jijia.weather.utils;

import android.os.Environment;

import com.smart.app.jijia.weather.WeatherApplication;

import java.io.File;

/** Where downloads go: the app's own download folder; the shared one was used before. */
public class DownloadPathUtils {

    public static String getDefaultPath() {
        File dir = WeatherApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return dir == null ? getLegacyPath() : dir.getAbsolutePath();
    }

    public static String getLegacyPath() {
        return new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    }
}
