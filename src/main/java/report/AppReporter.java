package report;

import analytics.EventReporter;

/** Events of the app's life: start, exit, the first-run jump to add city. */
public class AppReporter {

    public static void onLaunch() {
        EventReporter.onEvent("app_launch");
    }

    public static void onExit() {
        EventReporter.onEvent("app_exit");
    }

    public static void onJumpAddCity() {
        EventReporter.onEvent("jump_add_city");
    }
}
