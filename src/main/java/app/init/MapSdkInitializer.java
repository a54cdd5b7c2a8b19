/*
 * Creating an instance starts the Baidu map SDK on the application context, granting privacy
 * agreement unless the stored is_experience_mode flag is true.
 */
package app.init;

import android.content.Context;

import com.baidu.mapapi.SDKInitializer;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;

import app.callback.PrefsUtil;

public class MapSdkInitializer {
    public MapSdkInitializer() {
        boolean isAgree = !PrefsUtil.getBoolean("is_experience_mode", false);
        Context context = WeatherApplication.getInstance().getApplicationContext();

        // The agreement flag is set before initialize so the SDK already has it at startup; a
        // missing pref defaults to false, which means agreed.
        SDKInitializer.setAgreePrivacy(context, isAgree);
        try {
            SDKInitializer.initialize(context);
        } catch (Exception e) {
            DebugLogUtil.logError("MapSearchHelper", "SDKInitializer initialize failed, " + e.getMessage());
        }
    }
}
