package adsdk;

/** Settings of the extra ad SDK the Application starts after the config: app id, channel, mode. */
public class SdkInitConfig {
    final String appId;
    final String channel;
    int mode;
    boolean enabled;

    public SdkInitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
