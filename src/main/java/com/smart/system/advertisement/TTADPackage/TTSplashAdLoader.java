/*
 * Loads a full-screen splash ad for one slot, shows it in a caller-supplied container, and sends
 * the user on to the next screen when the ad closes. loadSplashAd stores the activity, container,
 * listener and config in fields, reports the request, then starts an asynchronous load. The load
 * callback reports the result and shows the ad view, then attaches a second listener for show,
 * click and close events. onPause, onResume and onTimeout toggle two flags shared with goToMain,
 * so a close that happens while the screen is paused is deferred until it resumes.
 */
package com.smart.system.advertisement.TTADPackage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.smart.system.advertisement.AdPosition;
import com.smart.system.advertisement.BaseAdController;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.advertisement.config.AdConfigData;
import com.smart.system.advertisement.log.AdLog;
import com.smart.system.advertisement.report.AdReporter;
import com.smart.system.advertisement.utils.density.DensityUtil;
import com.smart.system.advertisement.utils.prefs.AdPrefs;
import com.smart.system.advertisement.utils.screen.ScreenSizeUtil;

/**
 * 开屏广告加载器
 */
public class TTSplashAdLoader extends BaseAdController {

    static final String TAG = "c";
    private TTAdNative adNative;
    boolean adClicked = false;
    ViewGroup splashContainer;
    String slotId;
    private Activity activity;
    /**
     * Set by onPause and read by onResume to decide whether the deferred jump to the main screen
     * must be made.
     */
    private boolean forceGoMain = false;
    /**
     * While true, goToMain does nothing; onPause and onTimeout set it, and onResume and onDestroy
     * clear it.
     */
    private boolean unresponsive = false;
    /**
     * 跳过时，是否finishActivity
     */
    private boolean finishOnSkip = true;
    /**
     * Every report call reads this config, and its partnerPosId is the code id sent in the ad
     * request.
     */
    AdConfigData adConfig;

    /**
     * <p>开屏广告</p>
     * @param context 用于创建广告对象的Context
     */
    public TTSplashAdLoader(Context context){
        // The native loader is created once per instance; onDestroy nulls it.
        adNative = TTAdManagerHolder.get().createAdNative(context);
    }

    /**
     * 跳转主界面Activity
     */
    final void goToMain() {
        // A close event arriving while paused or after a timeout is dropped here; if onPause ran,
        // onResume repeats the jump later.
        if (unresponsive) {
            // 不响应模式
            AdLog.log(TAG, "shouldJump Unresponsive state");
            return;
        }
        startMainActivity(activity, splashListener);
        // With finishOnSkip false, the splash activity stays on the back stack beneath the started
        // screen.
        if (activity != null && finishOnSkip) {
            activity.finish();
        }
    }

    @Override
    public void onPause() {
        AdLog.log(TAG, String.format("onPause --> mForceGoMain= %b, mUnresponsive= %b", forceGoMain, unresponsive));
        // Pausing usually means the user left the screen, for example after clicking the ad, so
        // the jump is queued for onResume instead of running in the background.
        forceGoMain = true;
        unresponsive = true;
        AdLog.log(TAG, String.format("onPause --> mForceGoMain= %b, mUnresponsive= %b", true, unresponsive));
    }

    @Override
    public void onDestroy() {
        AdLog.log(TAG, "onDestroy -->");
        // Releases the listener and container so later callbacks reach no stale views; goToMain
        // then starts nothing because splashListener is null.
        unresponsive = false;
        if (splashListener != null) {
            splashListener = null;
        }
        adNative = null;
        if (splashContainer != null) {
            splashContainer.removeAllViews();
            splashContainer = null;
        }
    }

    @Override
    public void onTimeout() {
        // Blocks goToMain after a timeout and reports the failure with code -101 plus the time
        // measured so far.
        unresponsive = true;
        /**
         * 加载超时上报
         */
        AdReporter.reportLoadResult(activity, adConfig, slotId, false, -101, "timeout_exception", getLoadDuration());
    }

    /**
     * <p>开屏广告加载与展示</p>
     *
     * @param activity      当前Activity
     * @param slotId        广告位
     * @param adConfig      广告配置
     * @param splashContainer 开屏广告容器
     * @param listener      加载回调
     * @param finishOnSkip  跳过时是否finishActivity
     * @param position      广告尺寸
     */
    public void loadSplashAd(final Activity activity, final String slotId,
                             AdConfigData adConfig,
                             ViewGroup splashContainer,
                             final JJAdManager.LoadSplashListener listener,
                             boolean finishOnSkip,
                             AdPosition position) {
        // The express size is in dp: a positive position width is used as is, otherwise the screen
        // width in pixels is converted to dp.
        float width = position.getWidth() > 0 ? position.getWidth() : DensityUtil.pxToDp(activity, (float) ScreenSizeUtil.getScreenWidth(activity));
        float height = position.getHeight() > 0 ? position.getHeight() : DensityUtil.pxToDp(activity, (float) ScreenSizeUtil.getScreenHeight(activity));
        //像素
        int w = position.getWidth() > 0 ? DensityUtil.dpToPx(activity, position.getWidth())
                : ScreenSizeUtil.getScreenWidth(activity);
        // The image size is in pixels, so a caller value of 360 dp becomes dpToPx(activity, 360),
        // while a non-positive value falls back to the raw screen height.
        int h = position.getHeight() > 0 ? DensityUtil.dpToPx(activity, position.getHeight())
                : ScreenSizeUtil.getScreenHeight(activity);

        // Fields are assigned before the request because the asynchronous callbacks and lifecycle
        // methods read them instead of the parameters.
        this.finishOnSkip = finishOnSkip;
        adClicked = false;
        this.activity = activity;
        this.splashContainer = splashContainer;
        this.splashListener = listener;
        this.slotId = slotId;
        this.adConfig = adConfig;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adConfig.partnerPosId)
                //support 是否支持 DeepLink 可选参数
                .setSupportDeepLink(true)
                //ExpressView 的期望宽度、高度 dp 单位
                .setExpressViewAcceptedSize(width, height)
                //drawable 图片尺寸 px 单位
                .setImageAcceptedSize(w, h)
                .build();

        AdLog.log(TAG, "loadSplashAd -> w=" + w + "h=" + h);
        resetState();

        /**
         * 请求上报
         */
        AdReporter.reportRequest(activity, this.adConfig, this.slotId, 3);

        splashListener = listener;
        // The final argument is the load timeout in milliseconds. Success work is done in
        // onSplashRenderSuccess, not onSplashLoadSuccess, because only a rendered ad has a view to
        // show.
        adNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess() {
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                AdLog.log(TAG, String.format("onError -> code= %d, msg= %s", error.getCode(), error.getMsg()));
                AdReporter.reportLoadResult(activity, TTSplashAdLoader.this.adConfig, TTSplashAdLoader.this.slotId, false, error.getCode(), error.getMsg(), getLoadDuration());
                // The numeric error code is passed to the listener as a string.
                listener.onError(error.getCode() + "", error.getMsg());
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                AdLog.log(TAG, String.format("onError -> code= %d, msg= %s", error.getCode(), error.getMsg()));
                AdReporter.reportLoadResult(activity, TTSplashAdLoader.this.adConfig, TTSplashAdLoader.this.slotId, false, error.getCode(), error.getMsg(), getLoadDuration());
                listener.onError(error.getCode() + "", error.getMsg());
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                AdLog.log(TAG, "onSplashAdLoad ->");
                // A rendered callback with no ad object is reported as a failure with code 0.
                if (ad == null) {
                    AdReporter.reportLoadResult(activity, TTSplashAdLoader.this.adConfig, TTSplashAdLoader.this.slotId, false , 0, "no data" , getLoadDuration());
                    listener.onError("\u65e0\u5e7f\u544a", "wuguanggao");
                    return;
                }
                View view = ad.getSplashView();
                // onDestroy may have cleared the container, or the activity may be closing, before
                // rendering finishes; any of these three cases is reported as code -101 and
                // nothing is shown.
                if (view == null || TTSplashAdLoader.this.splashContainer == null || activity.isFinishing()) {
                    AdLog.log(TAG, String.format("onError -view = null && splashContainer = null && activity.isFinishing()"));
                    AdReporter.reportLoadResult(activity, TTSplashAdLoader.this.adConfig, TTSplashAdLoader.this.slotId, false , -101, "other", getLoadDuration());
                    listener.onError("-101","onError -view = null && splashContainer = null && activity.isFinishing()");
                    return;
                }

                /**
                 * 加载成功上报
                 */
                AdReporter.reportLoadResult(activity, TTSplashAdLoader.this.adConfig, TTSplashAdLoader.this.slotId, true, 0, "success", getLoadDuration());
                // Empties the container first so the new splash view is its only child.
                TTSplashAdLoader.this.splashContainer.removeAllViews();
                //把SplashView 添加到容器中
                ad.showSplashView(TTSplashAdLoader.this.splashContainer);
                listener.onAdLoaded();

                // Event callbacks are attached only after the view is shown, so each rendered ad
                // gets its own listener.
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        AdLog.log(TAG, "onAdShow");
                          // Removes pending messages with this id from the inherited handler once
                          // the ad is actually on screen.
                          handler.removeMessages(100000001);
                         AdReporter.markShown();
                         //曝光上报
                         AdReporter.reportExposure(activity, TTSplashAdLoader.this.adConfig, TTSplashAdLoader.this.slotId);

                          listener.onADExposure();

                          //广告展示，曝光量+1
                          int oldCount = AdPrefs.getInstance(activity.getApplicationContext()).getShowCount(TTSplashAdLoader.this.adConfig.adId);
                          AdPrefs.getInstance(activity.getApplicationContext()).setShowCount(oldCount+1, TTSplashAdLoader.this.adConfig.adId);
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        AdLog.log(TAG, "onAdSkip");

                        // Navigation runs before the close is reported and before the listener
                        // hears of the skip, and it is suppressed if the screen is unresponsive.
                        goToMain();

                        /**
                         * 上报开屏关闭
                         */
                        AdReporter.reportClose(activity, TTSplashAdLoader.this.adConfig, TTSplashAdLoader.this.slotId, closeType);

                        listener.onAdSkip();
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        AdLog.log(TAG, "onAdClicked");
                        AdReporter.reportClick(activity, TTSplashAdLoader.this.adConfig, TTSplashAdLoader.this.slotId);
                        listener.onTTAdClick();
                        // Recorded after the listener call; loadSplashAd resets it to false for
                        // each new load.
                        adClicked = true;
                    }
                });

            }

        }, 3000); // 开屏广告加载超时时间
    }

    /**
     *
     * <p>跳转主界面</p>
     * @param activity Activity
     */
    private void startMainActivity(final Activity activity, JJAdManager.LoadSplashListener listener) {
        AdLog.log(TAG, "startMainActivity");
        // Navigation needs a listener, an activity and a non-null intent from the listener; if any
        // is missing, no screen is started.
        if (listener != null) {
            if (activity != null) {
                Intent intent = listener.getSplashCloseIntent();
                if (intent != null) {
                    activity.startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onResume() {
        AdLog.log(TAG, String.format("onPause --> mForceGoMain= %b, mUnresponsive= %b", forceGoMain, unresponsive));
        // Cleared first, because goToMain returns early while this flag is set.
        unresponsive = false;
        if (forceGoMain) {
            goToMain();
        }
        AdLog.log(TAG, String.format("onPause --> mForceGoMain= %b, mUnresponsive= %b", forceGoMain, unresponsive));
    }
}
