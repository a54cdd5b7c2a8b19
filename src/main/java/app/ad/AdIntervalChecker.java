package app.ad;

public class AdIntervalChecker {
    private static boolean loaded = false;

    private static long lastTime;

    /** The app left the foreground now: a warm start counts its interval from here. */
    public static void markBackground() {
        loaded = true;
        lastTime = System.currentTimeMillis();
    }

    public static boolean isIntervalElapsed(long interval) {
        // True only once loaded is set and at least interval ms have passed since lastTime. An
        // interval of 0 or less passes as soon as loaded is set.
        if (!loaded || System.currentTimeMillis() - lastTime < interval) {
            return false;
        }
        return true;
    }
}
