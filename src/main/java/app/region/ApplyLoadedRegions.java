package app.region;

import java.util.List;

import app.callback.ParamRunnable;

// Posted to the main handler; replaces the cached regions and hands them to the callback.
class ApplyLoadedRegions implements Runnable {
    final LoadRegionsTask loadTask;
    final List         loadedRegions;
    ApplyLoadedRegions(LoadRegionsTask task, List regions) {
        loadTask = task; loadedRegions = regions;
    }
    /**
     * Runs on the main thread, so the cached list is changed only there.
     */
    public void run() {
        // The cache is cleared even when the load returned null, which leaves it empty.
        loadTask.model.regions.clear();
        if (loadedRegions != null) loadTask.model.regions.addAll(loadedRegions);
        if (loadTask.callback != null) {
            // The callback gets the live cached list, not a snapshot.
            ParamRunnable.runWith(loadTask.callback, loadTask.model.regions);
        }
    }
}
