package app.ad;

import app.callback.ActivityTracker;

public class AdIntervalChecker {
    private static boolean loaded = false;

    private static long lastTime;

    public static boolean isIntervalElapsed(long interval) {
        // The interval counts from the app's last move to the background.
        lastTime = ActivityTracker.getInstance().getBackgroundTime();
        loaded = lastTime != 0;
        // True only once loaded is set and at least interval ms have passed since lastTime. An
        // interval of 0 or less passes as soon as loaded is set.
        if (!loaded || System.currentTimeMillis() - lastTime < interval) {
            return false;
        }
        return true;
    }
}
