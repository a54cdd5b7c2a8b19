package com.smart.app.jijia.weather.utils;

import app.callback.ParamRunnable;
import app.callback.PrefsUtil;

/**
 * The device's OAID (advertising id of the MSA alliance). No OAID provider answers on this device,
 * so the id is the one saved before, "" when none ever was.
 */
public class OAIdUtils {
    private static String oaid = "";

    public static void init() {
        oaid = PrefsUtil.getString2("oaid", "");
    }

    public static void requestOaid(ParamRunnable<String> callback) {
        ParamRunnable.runWith(callback, oaid);
    }

    public static String getOaid() {
        return oaid;
    }
}
