/*
 * Runs on the main thread after a successful init and preloads a native feed ad. It reuses a
 * cached NativeFeedAdView for the config's partnerPosId, or caches a new one before preloading.
 */
package com.smart.system.advertisement.TTGroMorePackage;

import com.smart.system.advertisement.AdPartnerHandler;

class NativeFeedInitTask implements Runnable {

    final NativeFeedInitListener listener;

    NativeFeedInitTask(NativeFeedInitListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        AdPartnerHandler handler = listener.manager.viewCache.get(listener.params.getConfig().partnerPosId);
        // An express FeedAdView cached under the same id fails this check and is replaced by a
        // native handler.
        if (handler instanceof NativeFeedAdView) {
            ((NativeFeedAdView) handler).preload(listener.context, listener.params);
        } else {
            NativeFeedAdView feedAdView = new NativeFeedAdView(listener.context);
            listener.manager.viewCache.put(listener.params.getConfig().partnerPosId, feedAdView);
            feedAdView.preload(listener.context, listener.params);
        }
    }
}
