/*
 * Loads one Zhitou splash ad into a caller's container, reports each stage to AdReporter and
 * forwards SDK events to a LoadSplashListener. loadSplashAd sizes the slot, stores the activity,
 * container, listener, position id and config in fields, and starts the SDK load; the SDK
 * callbacks read those fields later. Skip, time-over and load timeout all end in jumpToMain, which
 * starts the listener's close intent and may finish the activity. The host calls onPause, onResume
 * and onDestroy: a pause holds any jump back and the following resume performs it.
 */
package com.smart.system.advertisement.zhitou;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.smart.sdk.zhitouadvertise.JJAdSlot;
import com.smart.sdk.zhitouadvertise.JJSplashAd;
import com.smart.sdk.zhitouadvertise.JJZhitouAdManager;
import com.smart.sdk.zhitouadvertise.JJZhitouAdSDK;
import com.smart.system.advertisement.AdPosition;
import com.smart.system.advertisement.BaseAdController;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.advertisement.config.AdConfigData;
import com.smart.system.advertisement.log.AdLog;
import com.smart.system.advertisement.report.AdReporter;
import com.smart.system.advertisement.utils.density.DensityUtil;
import com.smart.system.advertisement.utils.prefs.AdPrefs;
import com.smart.system.advertisement.utils.screen.ScreenSizeUtil;

public class ZhitouSplashAd extends BaseAdController {

    /**
     * Set only by loadSplashAd; until then jumpToMain starts nothing and finishes nothing.
     */
    private Activity activity;
    ViewGroup splashContainer;
    boolean adClicked = false;
    /**
     * Set on pause while the jump has not been made yet, so a resume after such a pause attempts the jump.
     */
    private boolean forceGoMain = false;
    /**
     * True once jumpToMain gets past its pause guard; onPause reads it to decide whether a jump is
     * still pending.
     */
    private boolean jumped = false;
    /**
     * True from onPause until onResume or onDestroy; while it is set, jumpToMain returns without
     * acting.
     */
    private boolean unresponsive = false;
    AdConfigData adConfig;
    String posId;
    /**
     * Fetched from the SDK on the first load and kept for later loads on this object.
     */
    private JJZhitouAdManager zhitouAdManager;
    /**
     * Replaced by each loadSplashAd call; when false, the activity keeps running after the jump.
     */
    private boolean finishOnJump = true;
    /**
     * The context is not kept; the activity comes from each loadSplashAd call.
     */
    public ZhitouSplashAd(Context context) {

    }

    public void loadSplashAd(final Activity activity, String posId, final AdConfigData adConfig, ViewGroup splashContainer, final JJAdManager.LoadSplashListener listener, boolean finishOnJump, final AdPosition adPosition) {
        // A positive adPosition width goes through DensityUtil.dip2px, while zero or a negative
        // value falls back to the full screen width; for example, width 0 yields
        // ScreenSizeUtil.getScreenWidth(activity). Height follows the same rule.
        int width;
        if (adPosition.getWidth() > 0) {
            width = DensityUtil.dip2px(activity, adPosition.getWidth());
        } else {
            width = ScreenSizeUtil.getScreenWidth(activity);
        }

        int height;
        if (adPosition.getHeight() > 0) {
            height = DensityUtil.dip2px(activity, adPosition.getHeight());
        } else {
            height = ScreenSizeUtil.getScreenHeight(activity);
        }
        this.finishOnJump = finishOnJump;
        // Per-load flags are cleared so a reused handler starts un-jumped; forceGoMain and
        // unresponsive keep whatever the lifecycle last set.
        adClicked = false;
        jumped = false;
        this.activity = activity;
        this.splashContainer = splashContainer;
        this.splashListener = listener;
        this.posId = posId;
        this.adConfig = adConfig;
        JJAdSlot adSlot = new JJAdSlot();
        adSlot.setWidth(width);
        adSlot.setHeight(height);
        AdLog.d("JJZhitouSplashAd", "loadSplashAd -> w=" + width + "h=" + height);
        resetState();
        AdReporter.reportRequest(activity, this.adConfig, this.posId, 3);
        this.splashListener = listener;

        if (zhitouAdManager == null) {
            zhitouAdManager = JJZhitouAdSDK.getJJZhitouAdManager(activity);
        }

        zhitouAdManager.loadSplashAd(activity, adSlot, new JJZhitouAdManager.JJSplashAdListener() {

            @Override
            public void onError(int code, String message) {
                AdLog.d("JJZhitouSplashAd", String.format("onError -> code= %d, msg= %s", code, message));
                // The SDK's numeric code is passed to the listener as a string. No jump is made
                // here, so leaving the splash is up to the listener.
                AdReporter.reportLoadResult(activity, ZhitouSplashAd.this.adConfig, ZhitouSplashAd.this.posId, false, code, message, getLoadDuration());
                listener.onError(code + "", message);
                if (AdLog.isDebug()) {
                    Toast.makeText(activity, "请求jj开屏失败", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onSplashAdLoad(JJSplashAd jjSplashAd) {
                AdLog.d("JJZhitouSplashAd", "onSplashAdLoad ->");

                if (jjSplashAd == null) {
                    AdReporter.reportLoadResult(activity, ZhitouSplashAd.this.adConfig, ZhitouSplashAd.this.posId, false, 0, "no data", getLoadDuration());
                    listener.onError("无广告", "wuguanggao");
                    return;
                }
                // With no container (onDestroy clears it) or a finishing activity, the ad is not
                // shown, and the load is reported as failed with -101 even though the SDK returned
                // an ad.
                if (ZhitouSplashAd.this.splashContainer == null || activity.isFinishing()) {
                    AdLog.d("JJZhitouSplashAd", String.format("onError -view = null && splashContainer = null && activity.isFinishing()"));
                    AdReporter.reportLoadResult(activity, ZhitouSplashAd.this.adConfig, ZhitouSplashAd.this.posId, false, -101, "other", getLoadDuration());
                    listener.onError("-101", "onError -view = null && splashContainer = null && activity.isFinishing()");
                } else {
                    AdReporter.reportLoadResult(activity, ZhitouSplashAd.this.adConfig, ZhitouSplashAd.this.posId, true, 0, "success", getLoadDuration());
                    jjSplashAd.setSplashInteractionListener(new JJSplashAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            AdLog.d("JJZhitouSplashAd", "onAdClicked");
                            AdReporter.reportClick(activity, ZhitouSplashAd.this.adConfig, ZhitouSplashAd.this.posId);
                            listener.onTTAdClick();
                            adClicked = true;
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            AdLog.d("JJZhitouSplashAd", "onAdShow");
                            // Removes any pending message with this code from the inherited
                            // handler once the ad is on screen.
                            handler.removeMessages(100000001);
                            AdReporter.markShown();
                            AdReporter.reportExposure(activity, ZhitouSplashAd.this.adConfig, ZhitouSplashAd.this.posId);
                            listener.onADExposure();
                            // Record the show time and bump the per-ad show count
                            AdPrefs.getInstance(activity.getApplicationContext()).setLastShowTime(System.currentTimeMillis());
                            // The show count is kept per adId: a stored 4 becomes 5 for this ad.
                            AdPrefs.getInstance(activity.getApplicationContext()).setShowCount(
                                    AdPrefs.getInstance(activity.getApplicationContext()).getShowCount(ZhitouSplashAd.this.adConfig.adId) + 1, ZhitouSplashAd.this.adConfig.adId);
                        }

                        @Override
                        public void onAdSkip() {
                            AdLog.d("JJZhitouSplashAd", "onAdSkip");
                            // The jump comes before the close report and the listener call. While
                            // paused, the jump waits for onResume, but the report and callback
                            // still go out now.
                            jumpToMain();
                            AdReporter.reportClose(activity, ZhitouSplashAd.this.adConfig, ZhitouSplashAd.this.posId, 2);
                            listener.onAdSkip();
                        }

                        @Override
                        public void onAdTimeOver() {
                            AdLog.d("JJZhitouSplashAd", "onAdTimeOver");
                            jumpToMain();
                            // Close reason 1 marks time-over, against 2 for a skip.
                            AdReporter.reportClose(activity, ZhitouSplashAd.this.adConfig, ZhitouSplashAd.this.posId, 1);
                            listener.onADDismissed();
                        }
                    });

                    // Clears whatever the container held before adding the ad view; onAdLoaded is
                    // sent only after the view is placed.
                    ZhitouSplashAd.this.splashContainer.removeAllViews();
                    jjSplashAd.showSplashView(ZhitouSplashAd.this.splashContainer);
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onTimeout() {
                AdLog.d("JJZhitouSplashAd", "onTimeout");
                // A load timeout also leaves the splash, unlike onError.
                jumpToMain();
                AdReporter.reportLoadResult(activity, ZhitouSplashAd.this.adConfig, ZhitouSplashAd.this.posId, false, 0, "timeout", getLoadDuration());
                listener.onTimeout();
            }
        });
    }

    @Override
    public void onPause() {
        AdLog.d("JJZhitouSplashAd", String.format("onPause --> mForceGoMain= %b, mUnresponsive= %b", forceGoMain, unresponsive));
        // Marks the jump as pending unless it was made. onResume then performs it even if the ad is
        // still running.
        this.forceGoMain = !this.jumped;
        this.unresponsive = true;
        AdLog.d("JJZhitouSplashAd", String.format("onPause --> mForceGoMain= %b, mUnresponsive= %b", forceGoMain, unresponsive));
    }

    @Override
    public void onResume() {
        AdLog.d("JJZhitouSplashAd", String.format("onResume --> mForceGoMain= %b, mUnresponsive= %b", forceGoMain, unresponsive));
        // Cleared first, or the jumpToMain below would stop at its own guard.
        this.unresponsive = false;
        if (this.forceGoMain) {
            jumpToMain();
        }
        AdLog.d("JJZhitouSplashAd", String.format("onPause --> mForceGoMain= %b, mUnresponsive= %b", forceGoMain, unresponsive));
    }

    @Override
    public void onDestroy() {
        AdLog.d("JJZhitouSplashAd", "onDestroy -->");
        // A later jumpToMain can run again, but with splashListener null, startMainActivity starts
        // no intent; the activity may still be finished.
        this.unresponsive = false;
        if (this.splashListener != null) {
            this.splashListener = null;
        }
        if (this.splashContainer != null) {
            this.splashContainer.removeAllViews();
            this.splashContainer = null;
        }
        if (zhitouAdManager != null) {
            zhitouAdManager.destroy();
        }
    }

    @Override
    public void onTimeout() {
        AdLog.d("JJZhitouSplashAd", String.format("operateTimeOutJump --> mForceGoMain= %b, mUnresponsive= %b", forceGoMain, unresponsive));
        // Only reports a timeout_exception failure with -101; no jump or listener call happens
        // here.
        AdReporter.reportLoadResult(activity, adConfig, posId, false, -101, "timeout_exception", getLoadDuration());
    }

    // While paused the jump is skipped; onResume performs it instead.
    final void jumpToMain() {
        if (this.unresponsive) {
            AdLog.d("JJZhitouSplashAd", "shouldJump Unresponsive state");
            return;
        }
        // Set before launching, so a later onPause leaves forceGoMain false.
        this.jumped = true;
        startMainActivity(activity, splashListener);
        if (activity != null && finishOnJump) {
            activity.finish();
        }
    }

    private void startMainActivity(final Activity activity, final JJAdManager.LoadSplashListener listener) {
        AdLog.d("JJZhitouSplashAd", "startMainActivity");
        // With no listener, no activity or a null close intent, nothing is started, though
        // jumpToMain may still finish the activity.
        if (listener != null && activity != null) {
            final Intent intent = listener.getSplashCloseIntent();
            if (intent != null) {
                activity.startActivity(intent);
            }
        }
    }
}
