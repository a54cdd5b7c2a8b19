/*
 * Every overload ends in one debug log line through DebugLogUtil. The DataMap forms turn their
 * params into a map with toMap, and the forms without a context pass a null Context, which no
 * overload reads.
 */
package analytics;

import android.content.Context;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.analysis.DataMap;

import java.util.Map;

/** The app's analytics events. No analytics SDK is reachable here, so each event is logged. */
public class EventReporter {

    public static void onEvent(Context context, String event) {
        DebugLogUtil.logDebug("EventReporter", event);
    }

    public static void onEvent(Context context, String event, String label) {
        DebugLogUtil.logDebug("EventReporter", event + " " + label);
    }

    public static void onEvent(Context context, String event, Map<String, String> params) {
        DebugLogUtil.logDebug("EventReporter", event + " " + params);
    }

    /**
     * params must not be null, since toMap is called on it directly.
     */
    public static void onEvent(Context context, String event, DataMap params) {
        onEvent(context, event, params.toMap());
    }

    public static void onEvent(String event, DataMap params) {
        onEvent(null, event, params.toMap());
    }

    public static void onEvent(String event) {
        onEvent(null, event);
    }
}
