/*
 * Drives a repeating floating banner ad at the top of a container: show() starts a delay of
 * firstShowTime, a ShowTimerTask then posts a load onto the UI thread, and a loaded ad is wrapped
 * in a rounded frame and added below the status bar. After intervalTime the ad is removed and
 * destroyed, and a new show delay of hideTime begins; a failed, dismissed or closed ad also waits
 * hideTime before the next load. Timer tasks touch views only through container.post. onPause
 * tears everything down and re-arms show(), while onResume only sets a flag, so show() must be
 * called again to restart the loop.
 */
package com.smart.app.jijia.weather.ad;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.utils.DisplayUtil;
import com.smart.app.jijia.weather.utils.StatusBarUtils;
import com.smart.app.jijia.xin.MorningWeather.R;
import com.smart.system.advertisement.AdBaseView;
import com.smart.system.commonlib.CommonUtils;

import java.util.Timer;
import java.util.TimerTask;

import app.region.WeatherConfigModel;

public class TopFloatBannerAdWrapper {
    /**
     * Host view, package-visible so ShowTimerTask can post to it; ad frames are added to it with
     * RelativeLayout.LayoutParams.
     */
    ViewGroup container;
    private Timer hideTimer;
    /**
     * Pending show delay; ShowTimerTask cancels and clears it when it fires.
     */
    Timer showTimer;
    private AdBaseView adView;
    /**
     * Created on the first load that has a container, then reused across rounds.
     */
    private FrameLayout adContainer;//包含广告
    /**
     * Starts true so show() works before any onResume; onPause clears it, which stops loads from
     * being posted and destroys ads that arrive late.
     */
    boolean resumed = true;
    /**
     * Lets show() start the loop only once; onPause sets it back to true.
     */
    private boolean showAllowed = true;

    /**
     * Keeps the current ad on screen for intervalTime ms, then removes it and starts the next show
     * delay; the earlier hide timer and the pending show timer are cancelled first, so only one
     * phase is pending.
     */
    private void scheduleHide(Context context) {
        DebugLogUtil.logDebug("TopFloatBannerAdWrapper", "hideTime");
        if (hideTimer != null) {
            hideTimer.cancel();
        }
        hideTimer = new Timer();
        if (showTimer != null) {
            showTimer.cancel();
        }
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Cancelling its own Timer from inside the task makes this run the last one, so
                // that Timer's thread ends once it returns.
                if (hideTimer != null) {
                    hideTimer.cancel();
                }
                hideTimer = null;
                try {
                    if (container != null) {
                        // View removal has to run on the UI thread, so it is posted, while the
                        // next show timer is started right away from this background thread.
                        container.post(new Runnable() {
                            @Override
                            public void run() {
                                if (adView != null) {
                                    if (adContainer != null) {
                                        container.removeView(adContainer);
                                        adContainer.removeAllViews();
                                    }
                                    adView.onDestroy();
                                    adView = null;
                                }
                            }
                        });
                    }
                    //再次调度显示
                    startShowTimer(context, WeatherConfigModel.getInstance().getConfig().topFloatBannerAdConfig.hideTime);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // The delay is intervalTime ms: with intervalTime 10000 and hideTime 30000, an ad stays
        // for 10 s and the slot is then empty for 30 s before the next load begins.
        hideTimer.schedule(task, WeatherConfigModel.getInstance().getConfig().topFloatBannerAdConfig.intervalTime);
    }

    /**
     * Requests one banner and reacts to the outcome: failure, dismiss and close schedule the next
     * show delay, a load schedules the hide, and a click changes nothing.
     */
    final void loadBanner(Context context) {
        // Requested width equals the frame's inner width, which is 90% of the screen minus 4dp of
        // padding on each side; for example, a 1080px screen where 4dp is 12px gives 972 - 24 =
        // 948px.
        int adWidth = (int) (DisplayUtil.getScreenWidth(context) * 0.9 - DisplayUtil.dp2px(context, 4) * 2);
        BannerAdWrapper.load(context, "topFloatBanner", "F980", adWidth, new BannerAdWrapper.BannerAdListener() {
            @Override
            public void onAdFailed() {
                super.onAdFailed();
                startShowTimer(context, WeatherConfigModel.getInstance().getConfig().topFloatBannerAdConfig.hideTime);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdDismissed() {
                super.onAdDismissed();
                DebugLogUtil.logDebug("TopFloatBannerAdWrapper", "onADDismissed");
                if (adContainer != null && container != null) {
                    container.removeView(adContainer);
                }
                //再次调度显示
                startShowTimer(context, WeatherConfigModel.getInstance().getConfig().topFloatBannerAdConfig.hideTime);
            }

            @Override
            public void onAdClose() {
                super.onAdClose();
                DebugLogUtil.logDebug("TopFloatBannerAdWrapper", "onAdClose");
                if (adContainer != null && container != null) {
                    container.removeView(adContainer);
                }
                //再次调度显示
                startShowTimer(context, WeatherConfigModel.getInstance().getConfig().topFloatBannerAdConfig.hideTime);
            }

            @Override
            public void onAdLoaded(AdBaseView adView) {
                super.onAdLoaded(adView);
                // A result that arrives after onPause is destroyed and nothing is rescheduled, so
                // the loop stays stopped until show() runs again.
                if (!resumed) {
                    adView.onDestroy();
                    return;
                }
                // Detaching first lets the view be added to adContainer without the
                // IllegalStateException Android throws for a child that already has a parent.
                CommonUtils.removeFromParent(adView);
                AdBaseView oldAdView = TopFloatBannerAdWrapper.this.adView;
                // Only a different old ad is destroyed; if the same instance comes back, it stays
                // alive.
                if (oldAdView != null && oldAdView != adView) {
                    oldAdView.onDestroy();
                }
                TopFloatBannerAdWrapper.this.adView = adView;
                // Without a container the ad is kept but not shown, and the hide timer still runs.
                if (container != null) {
                    // The frame is 90% of the screen wide and centered; its horizontal padding
                    // brings the ad down to the width requested in loadBanner.
                    int adWidth = (int) (DisplayUtil.getScreenWidth(context) * 0.9);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(adWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                    if (adContainer == null) {
                        adContainer = new FrameLayout(context);
                        adContainer.setBackgroundResource(R.drawable.rounded_rectangle_color_ffffff_corner_radius_12);
                        adContainer.setPadding(DisplayUtil.dp2px(context, 4), DisplayUtil.dp2px(context, 3),
                                DisplayUtil.dp2px(context, 4), DisplayUtil.dp2px(context, 3));
                    }
                    // Clearing the reused frame ensures it holds only the new ad.
                    adContainer.removeAllViews();
                    adContainer.addView(adView);
                    // The frame may still be attached from an earlier round; detaching it lets it
                    // be re-added with fresh params.
                    CommonUtils.removeFromParent(adContainer);
                    // A top margin equal to the status bar height keeps the banner below the
                    // status bar.
                    params.topMargin = StatusBarUtils.getStatusBarHeight(context);
                    container.addView(adContainer, params);
                }
                scheduleHide(context);//调度隐藏
            }
        });
    }


    /**
     * Replaces any pending show delay with a new one of showTime ms and cancels the hide timer, so
     * at most one phase is pending; a negative delay makes Timer.schedule throw
     * IllegalArgumentException.
     */
    private void startShowTimer(final Context context, Long showTime) {
        DebugLogUtil.logDebug("TopFloatBannerAdWrapper", "startShowTime");
        if (showTimer != null) {
            showTimer.cancel();
        }
        showTimer = new Timer();
        if (hideTimer != null) {
            hideTimer.cancel();
        }
        // The task holds this wrapper and the context, and clears showTimer itself when it fires.
        final TimerTask task = new ShowTimerTask(this, context);
        showTimer.schedule(task, showTime);
    }

    /**
     * Stops the loop completely: it clears resumed, destroys any shown ad, cancels both timers and
     * re-enables show() so a later call can restart it.
     */
    public void onPause() {
        DebugLogUtil.logDebug("TopFloatBannerAdWrapper", "onPause");
        resumed = false;
        showAllowed = true;
        // Teardown happens only when there is a container; the ad view is destroyed and nulled so
        // a later hide task finds nothing to remove.
        if (adView != null) {
            if(container != null){
                container.removeView(adContainer);
                adContainer.removeAllViews();
                adView.onDestroy();
                adView = null;
            }
        }
        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer = null;
        }
        if (showTimer != null) {
            showTimer.cancel();
            showTimer = null;
        }
    }

    /**
     * Only marks the wrapper active; the loop is not restarted until show() is called again.
     */
    public void onResume() {
        DebugLogUtil.logDebug("TopFloatBannerAdWrapper", "onResume");
        resumed = true;
    }

    /**
     * Starts the loop at most once per pause. A missing topFloatBanner config or showFloatBanner other than 1
     * makes it a no-op. On success the given container replaces the old one.
     */
    public void show(Context context, ViewGroup topBannerContainer) {
        if (!showAllowed) {
            return;
        }
        if (WeatherConfigModel.getInstance().getConfig().topFloatBannerAdConfig == null) {
            return;
        }
        if (WeatherConfigModel.getInstance().getConfig().topFloatBannerAdConfig.showFloatBanner != 1) {
            return;
        }
        container = topBannerContainer;
        showAllowed = false;
        // The first delay uses firstShowTime; every later round uses hideTime.
        startShowTimer(context, WeatherConfigModel.getInstance().getConfig().topFloatBannerAdConfig.firstShowTime);
    }
}
