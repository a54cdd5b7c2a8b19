/*
 * Runs on the container's UI thread and loads the banner for the ShowTimerTask that fired.
 */
package com.smart.app.jijia.weather.ad;

class ShowAdRunnable implements Runnable {
    private final ShowTimerTask task;

    ShowAdRunnable(ShowTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.owner.loadBanner(task.context);
    }
}
