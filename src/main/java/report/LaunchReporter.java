package report;

import android.content.Intent;

import com.smart.app.jijia.weather.analysis.DataMap;

import analytics.EventReporter;

/** How the main screen was opened: the intent's action and the link's "from". */
public class LaunchReporter {

    public static void report(Intent intent, String from) {
        EventReporter.onEvent("launch", DataMap.create().append("action", String.valueOf(intent.getAction())).append("from", String.valueOf(from)));
    }
}
