package com.smart.app.jijia.weather.utils;

/** Signature of a request: the MD5 of the query, the timestamp and the config's secret. */
public class SignatureUtil {

    public static String sign(String text) {
        return StringUtil.encode(text).toLowerCase();
    }
}
