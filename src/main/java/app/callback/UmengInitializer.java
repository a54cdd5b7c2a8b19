package app.callback;

import android.app.Activity;
import android.app.Application;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.umeng.message.PushAgent;

import app.push.NotificationChannelInitializer;
import push.UmengPushClickReceiver;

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
        PushAgent.getInstance(application).setNotificationClickHandler(new UmengPushClickReceiver());
        new NotificationChannelInitializer().initPushChannel(application);
    }

    public static void pushOnAppStart(Activity activity) {
        DebugLogUtil.logDebug("UmengInitializer", "pushOnAppStart");
    }
}
