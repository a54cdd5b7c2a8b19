/*
 * Reads the configured location method once, at construction, and answers whether it selects GPS.
 * A missing config leaves the method at 0, which is not GPS.
 */
package app.location;

import com.smart.app.jijia.weather.DebugLogUtil;

import app.region.WeatherConfigModel;
import bean.CommonConfigBean;

/** 根据配置决定定位方式。 */
public class LocationMethodHelper {

    private int locationMethod = 0;

    public LocationMethodHelper() {
        CommonConfigBean config = WeatherConfigModel.getInstance().getConfig();
        if (config != null) {
            locationMethod = config.locationMethod;
        }
        DebugLogUtil.logInfo("LocationMethodHelper", "location method " + locationMethod);
    }

    public boolean isGpsMethod() {
        // Only the value 1 means GPS; any other number, including the default 0, returns false.
        return locationMethod == 1;
    }
}
