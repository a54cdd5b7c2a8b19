package com.smart.app.jijia.weather.utils;

import android.content.Context;

/** User-Agent of the app's requests: the system's default HTTP agent, null when it has none. */
public class UserAgentUtil {

    public static String getUserAgent(Context context) {
        return System.getProperty("http.agent");
    }
}
