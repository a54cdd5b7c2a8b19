/*
 * Preloads an express feed ad once init has succeeded and the task has been posted to the main
 * thread. It reuses the FeedAdView that the manager caches under the config's partnerPosId, or
 * creates one and caches it.
 */
package com.smart.system.advertisement.TTGroMorePackage;

import com.smart.system.advertisement.AdPartnerHandler;

class FeedInitTask implements Runnable {

    final FeedInitListener listener;

    FeedInitTask(FeedInitListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        AdPartnerHandler handler = listener.manager.viewCache.get(listener.params.getConfig().partnerPosId);
        // If the id holds no handler or a handler of another type, that entry is overwritten, so
        // each position keeps one handler kind at a time.
        if (handler instanceof FeedAdView) {
            ((FeedAdView) handler).preload(listener.context, listener.params);
        } else {
            FeedAdView feedAdView = new FeedAdView(listener.context);
            listener.manager.viewCache.put(listener.params.getConfig().partnerPosId, feedAdView);
            feedAdView.preload(listener.context, listener.params);
        }
    }
}
