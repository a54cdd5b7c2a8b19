/*
 * Bridges asynchronous SDK initialization to an express feed preload. The manager hands this
 * listener to TTAdManagerHolder2.init. On success it posts a FeedInitTask to the main looper, and
 * that task reads the manager, params and context stored here.
 */
package com.smart.system.advertisement.TTGroMorePackage;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.smart.system.advertisement.AdLoadParams;
import com.smart.system.advertisement.TTADPackage.TTAdManagerHolder;

class FeedInitListener implements TTAdManagerHolder.TTInitSDkListener {

    final TTGroMoreAdManager manager;
    final AdLoadParams params;
    final Context context;

    FeedInitListener(TTGroMoreAdManager manager, AdLoadParams params, Context context) {
        this.manager = manager;
        this.params = params;
        this.context = context;
    }

    @Override
    public void initComplete(boolean isSuccess, int code) {
        if (isSuccess) {
            new Handler(Looper.getMainLooper()).post(new FeedInitTask(this));
        } else {
            // The code argument is ignored. If a preload listener is set, it receives a failure
            // with code "0" and "init failed"; if none is set, the failure is dropped.
            if (params.getFeedPreloadListener() != null)
                params.getFeedPreloadListener().onPreloadResult(false, params.getConfig(), "0", "init failed");
        }
    }

}
