package analytics;

import com.smart.app.jijia.weather.WeatherApplication;

import app.callback.PrefsUtil;
import app.region.WeatherConfigModel;
import bean.CommonConfigBean;

/**
 * The custom activity reports: one event every config.customActiveCount times the news page is
 * active, one every config.adCustomActiveCount ad exposures (a count of -1 turns it off).
 */
public class CustomActiveHelper {

    public static void onCustomActive(boolean active) {
        CommonConfigBean config = WeatherConfigModel.getInstance().getConfig();
        if (!active || config == null) {
            return;
        }
        int times = PrefsUtil.getInt("custom_active_times", 0) + 1;
        PrefsUtil.applyInt("custom_active_times", times);
        report(times, config.customActiveCount, "custom_active");
    }

    public static void checkCustomActiveCount(int adTotalExposuredCount) {
        CommonConfigBean config = WeatherConfigModel.getInstance().getConfig();
        if (config != null) {
            report(adTotalExposuredCount, config.adCustomActiveCount, "ad_custom_active");
        }
    }

    private static void report(int count, int every, String event) {
        if (every > 0 && count > 0 && count % every == 0) {
            EventReporter.onEvent(WeatherApplication.getInstance(), event, String.valueOf(count));
        }
    }
}
