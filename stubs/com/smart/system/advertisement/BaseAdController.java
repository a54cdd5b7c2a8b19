// Stand-in for the maker's ad SDK (com.smart.system.advertisement), which can't be had: the base of a splash
// handler. resetState() starts the request clock and a timeout (message TIMEOUT_MESSAGE on the main thread) that
// calls onTimeout() unless the handler removes the message when the ad shows.
package com.smart.system.advertisement;

import android.os.Handler;
import android.os.Looper;

public abstract class BaseAdController extends AdPartnerHandler<Object> {
    static final int TIMEOUT_MESSAGE = 100000001;
    static final long TIMEOUT_MS = 5000;

    protected JJAdManager.LoadSplashListener splashListener;
    protected final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == TIMEOUT_MESSAGE) {
            onTimeout();
        }
        return true;
    });

    protected void resetState() {
        handler.removeMessages(TIMEOUT_MESSAGE);
        onRequestStart();
        handler.sendEmptyMessageDelayed(TIMEOUT_MESSAGE, TIMEOUT_MS);
    }

    public void onTimeout() {
    }
}
