// Stand-in for the app-upgrade library (com.ssui.appupgrade), which no registry serves. Its update
// server can't be had, so every check answers "no new version" (the app is the latest).
package com.ssui.appupgrade.impl;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

public class MyUpgrade {
    public interface OnCheckListener {
        void onCheckResult(boolean haveNewVersion);
    }

    private static final MyUpgrade instance = new MyUpgrade();
    private OnCheckListener listener;

    public static MyUpgrade getInstance() {
        return instance;
    }

    public void init(Activity activity) {
    }

    public void setIsIncUpgrade(boolean incremental) {
    }

    public void setChannel(String channel) {
    }

    public void setAbi(String abi) {
    }

    public void setOnCheckListener(OnCheckListener listener) {
        this.listener = listener;
    }

    /** Answers "no new version" to the listener, on the main thread. */
    public void checVersion() {
        OnCheckListener current = listener;
        if (current != null) {
            new Handler(Looper.getMainLooper()).post(() -> current.onCheckResult(false));
        }
    }

    /** No upgrade screen is ever shown, so no key is taken. */
    public boolean dispatchKeyEvent(KeyEvent event) {
        return false;
    }

    public void unInit(boolean keepDownload) {
        listener = null;
    }
}
