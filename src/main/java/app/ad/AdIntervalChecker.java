package app.ad;

public class AdIntervalChecker {
    private static boolean loaded = false;

    private static long lastTime;

    public static boolean isIntervalElapsed(long interval) {
        // True only once loaded is set and at least interval ms have passed since lastTime. An
        // interval of 0 or less passes as soon as loaded is set.
        if (!loaded || System.currentTimeMillis() - lastTime < interval) {
            return false;
        }
        return true;
    }
}
