/*
 * Handles a region-list fetch started by adding a region: it keeps the fragment and the added
 * region, then posts a RegionRefreshTask with the fetched list to the fragment's main-thread
 * handler.
 */
package com.smart.app.jijia.weather.homeweather;

import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.bean.AddedRegion;

import java.util.List;

import app.callback.ParamRunnable;

class RegionCallback extends ParamRunnable<List<AddedRegion>> {
    final HomeFragment fragment;
    final AddedRegion region;

    RegionCallback(HomeFragment fragment, AddedRegion region) {
        this.fragment = fragment;
        this.region = region;
    }

    @Override
    public void call(@Nullable List<AddedRegion> regions) {
        DebugLogUtil.logDebug("HomeFragment", "addRegion....111");
        fragment.handler.post(new RegionRefreshTask(this, regions));
    }
}
