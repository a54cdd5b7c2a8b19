package permission;

import app.region.WeatherConfigModel;
import bean.CommonConfigBean;

/**
 * Whether the voice broadcast entrance may be shown: the remote config's voiceVisible switch,
 * visible while no config has been loaded.
 */
public class PermissionChecker {

    public boolean isGranted() {
        CommonConfigBean config = WeatherConfigModel.getInstance().getConfig();
        return config == null || config.voiceBroadcastEntranceIsVisible;
    }
}
