package report;

import com.smart.app.jijia.weather.analysis.DataMap;

import analytics.EventReporter;

/** Back on the main screen: the page left ("weather"/"info") or the action ("exit"). */
public class BackPressReporter {

    public static void report(String page, String action) {
        EventReporter.onEvent("back_press", DataMap.create().append("page", page).append("action", action));
    }
}
