package experience;

import app.callback.PrefsUtil;

/**
 * Experience mode is the limited mode chosen at the privacy consent; leaving it clears the flag
 * that the screens read.
 */
public class ExperienceModeManager {
    public static void exitExperienceMode() {
        PrefsUtil.applyBoolean("is_experience_mode", false);
    }
}
