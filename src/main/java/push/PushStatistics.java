/*
 * Reports push open and click events through EventReporter, each carrying a readable label built
 * from a numeric type string.
 */
package push;

import com.smart.app.jijia.weather.analysis.DataMap;

import analytics.EventReporter;

public class PushStatistics {
    /**
     * Maps "1" to "4" onto fixed labels, e.g. "3" gives "Weather change"; null and any other
     * string give "unknown", so an event always carries a non-empty type.
     */
    private static String toTypeName(String type) {
        if (type == null) {
            return "unknown";
        }
        String typeName = "";
        switch (type) {
            case "1":
                typeName = "todayweather";
                break;
            case "2":
                typeName = "Warn prompt";
                break;
            case "3":
                typeName = "Weather change";
                break;
            case "4":
                typeName = "temperature change";
                break;
            default:
                typeName = "unknown";
                break;
        }
        return typeName;
    }

    public static void reportOpen(String type){
        String typeName = toTypeName(type);
        EventReporter.onEvent("push_open", DataMap.create().put("type", typeName));
    }

    public static void reportClick(String type){
        String typeName = toTypeName(type);
        EventReporter.onEvent("push_click", DataMap.create().put("type", typeName));
    }
}
