package sdkstate;

import com.smart.sdk.weather.bean.BaseConfigBean;

/**
 * The weather SDK's state: its base config, null until one is held (the legacy client then signs
 * with an empty secret).
 */
public class UserState {
    private static final UserState INSTANCE = new UserState();
    private BaseConfigBean baseConfig;

    public static UserState getInstance() {
        return INSTANCE;
    }

    public BaseConfigBean getBaseConfig() {
        return baseConfig;
    }
}
