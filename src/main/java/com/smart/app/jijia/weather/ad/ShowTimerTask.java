/*
 * Ends the show delay for a TopFloatBannerAdWrapper: it runs on the Timer thread, shuts down and
 * clears the owner's showTimer, then posts a ShowAdRunnable so the load happens on the UI thread.
 */
package com.smart.app.jijia.weather.ad;

import android.content.Context;

import java.util.TimerTask;

class ShowTimerTask extends TimerTask {
    final TopFloatBannerAdWrapper owner;
    final Context context;

    ShowTimerTask(TopFloatBannerAdWrapper adWrapper, Context context) {
        this.owner = adWrapper;
        this.context = context;
    }

    @Override
    public void run() {
        if (owner.showTimer != null) {
            owner.showTimer.cancel();
        }
        owner.showTimer = null;
        try {
            // When paused or without a container nothing is posted, so the loop stops until show()
            // is called again.
            if (owner.resumed && owner.container != null) {
                owner.container.post(new ShowAdRunnable(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
