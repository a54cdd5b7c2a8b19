package com.smart.app.jijia.weather.utils;

import app.callback.ParamRunnable;

/**
 * The device's OAID (the advertising id of the MSA alliance SDK). No OAID provider is reachable
 * here, so the id stays "".
 */
public class OAIdUtils {
    private static String oaid;

    public static void init() {
        oaid = "";
    }

    public static void requestOaid(ParamRunnable<String> callback) {
        ParamRunnable.runWith(callback, oaid);
    }

    public static String getOaid() {
        return oaid;
    }
}
