package startup;

import android.app.Activity;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.notification.launch.UpdateNotificationWorker;

import java.util.concurrent.TimeUnit;

/** Work that starts once the user has agreed, from the main screen: the launch notification's hourly refresh. */
public class StartupTask {

    public void run(Activity activity) {
        DebugLogUtil.logDebug("StartupTask", "run " + activity.getClass().getSimpleName());
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(UpdateNotificationWorker.class, 1, TimeUnit.HOURS).build();
        WorkManager.getInstance(activity).enqueueUniquePeriodicWork("update_launch_notification",
                ExistingPeriodicWorkPolicy.KEEP, request);
    }
}
