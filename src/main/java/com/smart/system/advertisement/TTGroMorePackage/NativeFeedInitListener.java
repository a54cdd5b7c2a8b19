/*
 * Does the same job as FeedInitListener for native feed ads (partner type 20). It keeps the
 * manager, params and context until init reports back. On success it posts NativeFeedInitTask to
 * the main looper.
 */
package com.smart.system.advertisement.TTGroMorePackage;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.smart.system.advertisement.AdLoadParams;
import com.smart.system.advertisement.TTADPackage.TTAdManagerHolder;

class NativeFeedInitListener implements TTAdManagerHolder.TTInitSDkListener {

    final TTGroMoreAdManager manager;
    final AdLoadParams params;
    final Context context;

    NativeFeedInitListener(TTGroMoreAdManager manager, AdLoadParams params, Context context) {
        this.manager = manager;
        this.params = params;
        this.context = context;
    }

    @Override
    public void initComplete(boolean isSuccess, int code) {
        if (isSuccess) {
            new Handler(Looper.getMainLooper()).post(new NativeFeedInitTask(this));
        } else {
            // The init code is ignored. A failure reaches the preload listener only when one is
            // set, with code "0" and message "init failed".
            if (params.getFeedPreloadListener() != null)
                params.getFeedPreloadListener().onPreloadResult(false, params.getConfig(), "0", "init failed");
        }
    }
}
