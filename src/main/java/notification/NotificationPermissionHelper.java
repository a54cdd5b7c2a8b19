package notification;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;

import com.smart.app.jijia.weather.activity.MainActivity;

import app.callback.PrefsUtil;
import settings.NotificationOpener;

/** The permission to post notifications (a runtime permission from Android 13 on). */
public class NotificationPermissionHelper {
    private static final String KEY_ASKED = "notification_permission_asked";
    private static final int REQUEST_CODE = 1002;

    public boolean hasPermission(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** The system dialog from an activity on Android 13+, else the app's notification settings. */
    public void requestPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQUEST_CODE);
            return;
        }
        NotificationOpener.open(context);
    }

    /** Asks once per install, from the main screen, while notifications are off. */
    public void check() {
        Activity activity = MainActivity.getMainActivity();
        if (activity == null || hasPermission(activity) || PrefsUtil.getBoolean(KEY_ASKED, false)
                || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return;
        }
        PrefsUtil.applyBoolean(KEY_ASKED, true);
        requestPermission(activity);
    }
}
