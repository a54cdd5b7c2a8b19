/*
 * Compares TimeUtils.getToday() with the day stored in the settings and, when they differ, stores
 * today and logs the "system_active" event.
 */
package analytics;

import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.utils.TimeUtils;

import app.callback.PrefsUtil;

/** The daily activation report: at most one "system_active" event a day. */
public class UploadActiveUtils {
    private static final UploadActiveUtils instance = new UploadActiveUtils();

    public static UploadActiveUtils getInstance() {
        return instance;
    }

    public void checkSystemActive() {
        String today = TimeUtils.getToday();
        // The day is stored before the event goes out, so a second call on the same day finds it
        // and sends nothing.
        if (!today.equals(PrefsUtil.getString("last_active_upload_day", ""))) {
            PrefsUtil.applyString("last_active_upload_day", today);
            EventReporter.onEvent(WeatherApplication.getInstance(), "system_active");
        }
    }
}
