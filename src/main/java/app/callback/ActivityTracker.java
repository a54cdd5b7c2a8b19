/*
 * Registered as lifecycle callbacks, it counts the started activities and stamps the wall-clock
 * time when that count falls back to zero. Only the started and stopped callbacks do any work.
 */
package app.callback;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Follows the app's activities: how many are started, and when the app last went to the
 * background (0 while it never has).
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    private static final ActivityTracker INSTANCE = new ActivityTracker();
    private int startedCount;
    /**
     * Milliseconds from System.currentTimeMillis. The value is kept while the app is back in
     * front, and only the next drop to zero replaces it.
     */
    private long backgroundTime;

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public long getBackgroundTime() {
        return backgroundTime;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        // When one page opens another, the new one starts (count 2) before the old one stops
        // (count 1), so there is no stamp. Only leaving the last visible page stamps.
        if (startedCount == 0) {
            backgroundTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
