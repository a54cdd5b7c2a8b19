package startup;

import android.app.Activity;

import com.smart.app.jijia.weather.DebugLogUtil;

/** Work that starts once the user has agreed, from the main screen. */
public class StartupTask {

    public void run(Activity activity) {
        DebugLogUtil.logDebug("StartupTask", "run " + activity.getClass().getSimpleName());
    }
}
