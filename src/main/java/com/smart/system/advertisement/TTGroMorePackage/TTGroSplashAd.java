/*
 * Loads one splash ad through the SDK loader, places its view into a caller-supplied container,
 * and moves on to the caller's next screen when the ad is skipped, runs out, or the load times
 * out. loadSplashAd stores the activity, container, listener, source id and config in fields,
 * reports the request, then gives the SDK a callback object. Load, show, click and close events
 * are each reported through AdReporter and forwarded to the listener. The lifecycle hooks share
 * the forceGoMain and unresponsive flags: onPause blocks jumping while the host is in the
 * background, and onResume clears the block and jumps if a pause set forceGoMain.
 */
package com.smart.system.advertisement.TTGroMorePackage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.MainThread;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.smart.system.advertisement.AdPosition;
import com.smart.system.advertisement.BaseAdController;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.advertisement.config.AdConfigData;
import com.smart.system.advertisement.log.AdLog;
import com.smart.system.advertisement.report.AdReporter;
import com.smart.system.advertisement.utils.density.DensityUtil;
import com.smart.system.advertisement.utils.prefs.AdPrefs;
import com.smart.system.advertisement.utils.screen.ScreenSizeUtil;

public class TTGroSplashAd extends BaseAdController {
    ViewGroup container;
    AdConfigData adConfig;
    String fromId;
    /**
     * Set when the ad is clicked; reset by each loadSplashAd call.
     */
    boolean clicked = false;

    private Activity activity;
    private TTAdNative adNative;
    /**
     * Set by onPause; while it is true, onResume jumps to the main screen.
     */
    private boolean forceGoMain = false;
    /**
     * True between onPause and onResume, and cleared again by onDestroy. While it is true,
     * jumpToMain does nothing, so no activity is started from the background.
     */
    private boolean unresponsive = false;
    /**
     * Whether jumpToMain also finishes the splash activity after starting the next one; replaced
     * on each loadSplashAd call.
     */
    private boolean finishOnJump = true;

    /**
     * Only builds the SDK loader here; the activity, container, listener and config are supplied
     * later by loadSplashAd.
     */
    public TTGroSplashAd(Context context) {
        adNative=TTAdManagerHolder2.get().createAdNative(context);
    }

    /**
     * Reached from the skip, time-over and SDK-timeout callbacks and from onResume. It starts the
     * listener's close intent and, when finishOnJump is set, finishes the splash activity.
     */
    final void jumpToMain() {
        if (unresponsive) {
            AdLog.d("TTGroSplashAd", "shouldJump Unresponsive state");
        } else {
            startMainActivity(activity, splashListener);
            if (activity != null && finishOnJump) {
                activity.finish();
            }
        }
    }

    @Override
    public void onPause() {
        AdLog.d("TTGroSplashAd", String.format("onPause --> mForceGoMain= %b, mUnresponsive= %b", forceGoMain, unresponsive));
        // Any pause counts as leaving the splash, so the jump is deferred to onResume rather than
        // starting an activity from the background.
        forceGoMain = true;
        unresponsive = true;
        AdLog.d("TTGroSplashAd", String.format("onPause --> mForceGoMain= %b, mUnresponsive= %b", true, unresponsive));
    }

    @Override
    public void onDestroy() {
        AdLog.d("TTGroSplashAd", "onDestroy -->");
        // After this the listener, loader and container are gone, so startMainActivity returns
        // early and loadSplashAd must not be called again on this instance.
        unresponsive = false;
        if (splashListener != null) {
            splashListener = null;
        }
        adNative = null;
        if (container != null) {
            container.removeAllViews();
            container = null;
        }
    }

    @Override
    public void onTimeout() {
        AdLog.d("TTGroSplashAd", String.format("operateTimeOutJump --> mForceGoMain= %b, mUnresponsive= %b", forceGoMain, unresponsive));
        // Only reports the failure with code -101; navigation on the SDK's own timeout happens in
        // the load callback's onTimeout.
        AdReporter.reportLoadResult(activity, adConfig, fromId, false, -101, "timeout_exception", getLoadDuration());
    }
    /**
     * The requested image size is the position's dp size converted to pixels, with the screen size
     * used for any dimension that is zero or negative. For example, width 360 and height 0 request
     * dp2px(360) by the full screen height in pixels.
     */
    public void loadSplashAd(final Activity activity, String fromId, final AdConfigData config, ViewGroup container, final JJAdManager.LoadSplashListener listener, boolean finishOnJump, AdPosition mAdPosition) {
        final int adWidth;
        final int adHeight;
        if(mAdPosition.getWidth()>0){
            adWidth=DensityUtil.dp2px(activity, mAdPosition.getWidth());
        }else {
            adWidth=ScreenSizeUtil.getScreenWidth(activity);
        }
        if(mAdPosition.getHeight()>0){
            adHeight=DensityUtil.dp2px(activity, mAdPosition.getHeight());
        }else {
            adHeight=ScreenSizeUtil.getScreenHeight(activity);
        }
        // All request state is stored before loading, so the callbacks and lifecycle hooks see
        // this request's values.
        this.finishOnJump = finishOnJump;
        this.clicked = false;
        this.activity = activity;
        this.container = container;

        this.splashListener = listener;
        this.fromId = fromId;
        this.adConfig = config;
        AdSlot adSlot=new AdSlot.Builder().setCodeId(config.partnerPosId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(adWidth,adHeight)
                .build();
        AdLog.d("TTGroSplashAd","loadSplashAd -> w="+adWidth+"h="+adHeight);
        resetState();
        AdReporter.reportRequest(activity,adConfig,this.fromId,3);
        this.splashListener = listener;
        // The callbacks use the final parameters activity and listener directly, but read
        // container and fromId through the fields. A load that arrives after onDestroy has nulled
        // the container therefore falls into the failure branch.
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @MainThread
            @Override
            public void onError(int code, String message) {
                AdLog.d("TTGroSplashAd", String.format("onError -> code= %d, msg= %s", code, message));
                AdReporter.reportLoadResult(activity, adConfig, TTGroSplashAd.this.fromId, false, code, message, getLoadDuration());
                // The numeric SDK error code is passed on to the listener as a string.
                listener.onError(""+code, message);
                if(AdLog.isDebug()){
                    Toast.makeText(activity, "请求gromore开屏失败", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                AdLog.d("TTGroSplashAd","onSplashAdLoad ->");
                // A null ad is reported as a load failure with code 0 and is not shown.
                if (ttSplashAd == null) {
                    AdReporter.reportLoadResult(activity, adConfig, TTGroSplashAd.this.fromId, false, 0, "no data", getLoadDuration());
                    listener.onError("无广告", "wuguanggao");
                    return;
                }else {
                    if(AdLog.isDebug()){
                        Toast.makeText(activity, "请求gromore开屏成功", Toast.LENGTH_LONG).show();
                    }
                    View view = ttSplashAd.getSplashView();

                    // The ad is shown only if the SDK returned a view, the container still exists,
                    // and the activity is not finishing; otherwise the load is reported as failure
                    // -101.
                    if (view != null && TTGroSplashAd.this.container != null && !activity.isFinishing()) {
                        AdReporter.reportLoadResult(activity, adConfig, TTGroSplashAd.this.fromId, true, 0, "success", getLoadDuration());
                        // Clear the container first, so it holds only this ad's view.
                        TTGroSplashAd.this.container.removeAllViews();
                        TTGroSplashAd.this.container.addView(view);
                        listener.onAdLoaded();
                        // Interaction callbacks are attached after the view is added and
                        // onAdLoaded has been sent.
                        ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int type) {
                                AdLog.d("TTGroSplashAd","onAdClicked");
                                AdReporter.reportClick(activity,adConfig,TTGroSplashAd.this.fromId);
                                listener.onTTAdClick();
                                clicked=true;
                            }

                            @Override
                            public void onAdShow(View view, int type) {
                                AdLog.d("TTGroSplashAd","onAdShow");
                                // Cancels any pending handler message with this id once the ad is
                                // actually on screen.
                                handler.removeMessages(100000001);
                                AdReporter.markShown();
                                AdReporter.reportExposure(activity,adConfig,TTGroSplashAd.this.fromId);
                                listener.onADExposure();
                                // Records the show time, then increments the per-ad show count by
                                // reading the stored count for adConfig.adId and writing it back
                                // plus one (for example, 4 becomes 5).
                                AdPrefs.getInstance(activity.getApplicationContext()).setLastShowTime(System.currentTimeMillis());
                                AdPrefs.getInstance(activity.getApplicationContext()).setShowCount(AdPrefs.getInstance(activity.getApplicationContext()).getShowCount(adConfig.adId)+1,adConfig.adId);
                            }

                            @Override
                            public void onAdSkip() {
                                AdLog.d("TTGroSplashAd","onAdSkip");
                                // The next screen is started before the close is reported; close
                                // type 2 marks a skip and 1 marks time over.
                                jumpToMain();
                                AdReporter.reportClose(activity,adConfig,TTGroSplashAd.this.fromId, 2);
                                listener.onAdSkip();
                            }

                            @Override
                            public void onAdTimeOver() {
                                AdLog.d("TTGroSplashAd","onAdTimeOver");
                                jumpToMain();
                                AdReporter.reportClose(activity,adConfig,TTGroSplashAd.this.fromId, 1);
                                listener.onADDismissed();
                            }
                        });
                    }else {
                        AdLog.d("TTGroSplashAd",String.format("onError -view = null && splashContainer = null && activity.isFinishing()"));
                        AdReporter.reportLoadResult(activity,adConfig,TTGroSplashAd.this.fromId,false, -101, "other",getLoadDuration());
                        listener.onError("-101", "onError -view = null && splashContainer = null && activity.isFinishing()");
                    }
                }
            }

            @MainThread
            @Override
            public void onTimeout() {
                AdLog.d("TTGroSplashAd","onTimeout");
                // On the SDK timeout the user moves on immediately, and the load is reported as a
                // failure with code 0.
                jumpToMain();
                AdReporter.reportLoadResult(activity, adConfig, TTGroSplashAd.this.fromId, false, 0, "timeout", getLoadDuration());
                listener.onTimeout();
            }
        });
    }



    /**
     * Returns without doing anything when the listener, activity or close intent is null; the
     * listener decides the target screen through getSplashCloseIntent.
     */
    private void startMainActivity(Activity activity, JJAdManager.LoadSplashListener listener) {
        AdLog.d("TTGroSplashAd", "startMainActivity");
        if (null == listener || null == activity) {
            return;
        }
        Intent intent = listener.getSplashCloseIntent();
        if (null == intent) {
            return;
        }
        activity.startActivity(intent);
    }

    @Override
    public void onResume() {
        AdLog.d("TTGroSplashAd", String.format("onResume --> mForceGoMain= %b, mUnresponsive= %b", forceGoMain, unresponsive));
        // The block is cleared before the check, otherwise jumpToMain would still see unresponsive
        // and skip the jump.
        unresponsive = false;
        if (forceGoMain) {
            jumpToMain();
        }
        AdLog.d("TTGroSplashAd", String.format("onPause --> mForceGoMain= %b, mUnresponsive= %b", forceGoMain, unresponsive));
    }
}
