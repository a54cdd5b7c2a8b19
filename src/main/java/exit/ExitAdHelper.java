package exit;

import android.app.Activity;

import java.util.Random;

import app.ad.RewardAdHelper;
import app.region.WeatherConfigModel;
import bean.CommonConfigBean;

/**
 * What back does on the main screen, from the config: exitAction 1 asks with the exit dialog, 0
 * exits on a second press; exitAdThreshold is the chance in percent (0-100, -1 off) that back
 * first shows a reward video, after which the app exits.
 */
public class ExitAdHelper {
    private final Random random = new Random();

    private static CommonConfigBean config() {
        CommonConfigBean config = WeatherConfigModel.getInstance().getConfig();
        return config != null ? config : new CommonConfigBean();
    }

    public boolean isExitDialogEnabled() {
        return config().exitAction == 1;
    }

    public boolean isDoubleBackExitEnabled() {
        return config().exitAction == 0;
    }

    public boolean shouldInterceptBack(Activity activity) {
        long threshold = config().exitAdThreshold;
        return threshold > 0 && random.nextInt(100) < threshold;
    }

    public void interceptBack(Activity activity) {
        RewardAdHelper.showRewardAd("exit", activity, "exit", new RewardAdHelper.RewardAdCallback() {
            @Override
            public void onRewarded() {
            }

            @Override
            public void onClosed(boolean rewarded) {
                activity.finish();
            }

            @Override
            public void onError(String message) {
                activity.finish();
            }
        });
    }
}
