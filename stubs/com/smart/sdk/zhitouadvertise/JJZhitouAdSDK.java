// Stand-in for the maker's direct-sale ad SDK (com.smart.sdk.zhitouadvertise), which can't be had: its front door (start,
// the event agent it reports through, the loader). The stand-in reports no events.
package com.smart.sdk.zhitouadvertise;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

public class JJZhitouAdSDK {
    private static AppStatAgent appStatAgent;

    public static void setAppStatAgent(AppStatAgent agent) {
        appStatAgent = agent;
    }

    public static void initAdSDK(JJZhitouAdConfig config) {
    }

    public static JJZhitouAdManager getJJZhitouAdManager(Activity activity) {
        return new JJZhitouAdManager();
    }

    public interface AppStatAgent {
        void onEvent(Context context, String eventCode);

        void onEvent(Context context, String eventCode, String paramsKey);

        void onEvent(Context context, String eventCode, Map<String, String> paramsMap);
    }
}
