/*
 * Opens this app's page of notification settings.
 */
package settings;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/** Opens the system page of this app's notification settings. */
public class NotificationOpener {

    public static void open(Context context) {
        // NEW_TASK lets this start from a context that is not an activity.
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
