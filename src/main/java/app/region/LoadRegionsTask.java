/*
 * Worker task that reads all saved regions from the database under the class-wide lock, sorts a
 * non-null result by order number and posts it to the main handler, where the cache is replaced
 * and the callback runs.
 */
package app.region;

import com.smart.app.jijia.weather.DebugLogUtil;

import java.util.List;

import app.callback.ParamRunnable;
import app.task.Task;

// Task that loads the saved regions from the database.
class LoadRegionsTask extends Task {
    final RegionAndWeatherModel model;
    final ParamRunnable callback;
    LoadRegionsTask(RegionAndWeatherModel model, ParamRunnable callback) {
        this.model=model;
        this.callback=callback;
    }

    @Override
    protected void doWork() {
        synchronized (RegionAndWeatherModel.class) {
            List regions = model.loadRegions();
            DebugLogUtil.logDebug(RegionAndWeatherModel.logTag, "getAddedRegionList...fromdb 1111");
            if (regions != null) model.sortByOrder(regions);
            model.mainHandler.post(new ApplyLoadedRegions(this, regions));
        }
    }
}
