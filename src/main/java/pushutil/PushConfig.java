package pushutil;

import app.callback.PrefsUtil;

/** The push settings kept in the app's preferences: whether the push notification channel exists. */
public class PushConfig {
    private static final String KEY_CHANNEL_CREATED = "push_channel_created";
    private static final PushConfig INSTANCE = new PushConfig();

    public static PushConfig getInstance() {
        return INSTANCE;
    }

    public boolean isChannelCreated() {
        return PrefsUtil.getBoolean(KEY_CHANNEL_CREATED, false);
    }

    public void setChannelCreated(boolean created) {
        PrefsUtil.applyBoolean(KEY_CHANNEL_CREATED, created);
    }
}
