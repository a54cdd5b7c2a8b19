// Stand-in for the maker's ad SDK reporter (com.smart.system.advertisement.report), which can't be had: the ad
// analytics of requests, results, exposures, clicks and closes. There is no report server: each is a no-op.
package com.smart.system.advertisement.report;

import android.content.Context;

import com.smart.system.advertisement.config.AdConfigData;

public class AdReporter {
    public static void reportRequest(Context context, AdConfigData config, String fromId, int type) {
    }

    public static void reportLoadResult(Context context, AdConfigData config, String fromId, boolean success, int code,
                                        String message, long duration) {
    }

    public static void reportResult(Context context, AdConfigData config, String fromId, boolean success, String code,
                                    String message, long duration) {
    }

    public static void reportResult(Context context, AdConfigData config, String fromId, boolean success, String code,
                                    String message, long duration, boolean preLoad, int type) {
    }

    public static void markShown() {
    }

    public static void reportExposure(Context context, AdConfigData config, String fromId) {
    }

    public static void reportClick(Context context, AdConfigData config, String fromId) {
    }

    public static void reportClose(Context context, AdConfigData config, String fromId, int closeType) {
    }
}
