package app.callback;

import android.app.Activity;
import android.app.Application;

import com.smart.app.jijia.weather.DebugLogUtil;

/**
 * Start of the Umeng analytics and push SDKs: preInit at every start, init once the user agreed,
 * pushOnAppStart when the main screen opens.
 */
public class UmengInitializer {

    public static void preInit(Application application) {
        DebugLogUtil.logDebug("UmengInitializer", "preInit");
    }

    public static void init(Application application) {
        DebugLogUtil.logDebug("UmengInitializer", "init");
    }

    public static void pushOnAppStart(Activity activity) {
        DebugLogUtil.logDebug("UmengInitializer", "pushOnAppStart");
    }
}
