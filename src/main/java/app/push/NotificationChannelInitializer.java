/*
 * On Android O and later, creates one notification channel on a background thread and records the
 * outcome in PushConfig, so the work is skipped once the flag reads as set. initPushChannel checks
 * the SDK level on the caller's thread and then hands the rest to ThreadUtils.execute. The
 * runnable reads the flag, takes the channel name from resources with a fixed English fallback,
 * and stores the boolean from createChannel as the new flag.
 */
package app.push;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.heytap.mcssdk.R;

import pushutil.PushConfig;
import pushutil.ThreadUtils;

/**
 * 通知栏渠道管理
 *
 */
public class NotificationChannelInitializer {

    @TargetApi(Build.VERSION_CODES.O)
    private boolean createChannel(Context context, String channelId, String channelName, int importance) {
        // Returns false without creating a channel when there is no context or no
        // NotificationManager, and that false becomes the stored flag.
        if (context == null) {
            return false;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(
                Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return false;
        }
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        notificationManager.createNotificationChannel(channel);
        return true;
    }

    // 8.0及以上通知渠道
    public void initPushChannel(final Context context) {
        // Channels exist only from API 26, so older devices do nothing and the flag is never
        // touched.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                if (PushConfig.getInstance().isChannelCreated()) {
                    return;
                }
                String channelName = context.getString(R.string.system_default_channel);
                if (TextUtils.isEmpty(channelName)) {
                    // Used when the resource string is null or empty.
                    channelName = "System Default Channel";
                }
                boolean systemChannelResult = createChannel(context, "Heytap PUSH", channelName, NotificationManager.IMPORTANCE_DEFAULT);
                PushConfig.getInstance().setChannelCreated(systemChannelResult);
            }
        });
    }
}
