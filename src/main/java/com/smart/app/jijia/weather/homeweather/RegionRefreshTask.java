/*
 * Runs on HomeFragment's handler: it reports the fetched region count and then, only while the
 * fragment still has a context, rebuilds its pages and chooses the selected page from the added
 * region.
 */
package com.smart.app.jijia.weather.homeweather;

import com.smart.app.jijia.weather.bean.AddedRegion;

import java.util.List;

class RegionRefreshTask implements Runnable {
    final RegionCallback callback;
    final List<AddedRegion> regions;

    RegionRefreshTask(RegionCallback callback, List<AddedRegion> regions) {
        this.callback = callback;
        this.regions = regions;
    }

    @Override
    public void run() {
        HomeFragment.reportRegionsCount(regions);
        if (callback.fragment.getContext() == null) {
            return;
        }
        callback.fragment.refreshView(regions, callback.region);
    }
}
