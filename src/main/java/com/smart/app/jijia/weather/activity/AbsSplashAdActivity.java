/*
 * Base activity that decides whether to show a splash ad and restores the page's window style
 * afterwards. It starts fullscreen in onCreate, and showSplashAd shows the ad on a cold start, or
 * when returning through onNewIntent after 30 seconds away. When the ad is shown, the caller's
 * callback and the window settings run from the helper's finish callback. Otherwise they run at
 * once. The helper is destroyed with the activity.
 */
package com.smart.app.jijia.weather.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.DebugLogUtil;

import java.util.Arrays;
import java.util.List;

import app.callback.ParamRunnable;

import app.ad.AdIntervalChecker;
import app.ad.SplashAdHelper;

public abstract class AbsSplashAdActivity extends BaseActivity
{
    private static final String TAG = "AbsSplashAdActivity";

    private List<String> adSlotIds = Arrays.asList(adSlotId);
    /**
     * Slot id that showSplashAd passes to the helper.
     */
    private static String adSlotId = "A971";

    /**
     * One helper per activity instance, released in onDestroy.
     */
    private SplashAdHelper splashAdHelper = new SplashAdHelper();

    /**
     * Applies the page's own window style, clears fullscreen, and on API 26+ excludes the decor
     * view and its children from autofill.
     */
    protected void applyAdWindowSettings()
    {
        applyWindowStyle();
        setFullscreenFlags(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
    }

    /**
     * No-argument form used at creation: it adds FLAG_FULLSCREEN so the splash area covers the
     * screen until applyAdWindowSettings runs.
     */
    protected void setFullscreenFlags()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setFullscreenFlags();
    }

    /**
     * Returns true only when the ad is requested; the callback then runs from onFinish. In every
     * other path the window settings are applied and the callback runs before returning false. For
     * example, from "onNewIntent" after 10 seconds in the background the result is false.
     */
    protected boolean showSplashAd(String from, ViewGroup splashAdRootView, ParamRunnable<Void> adActionCallback)
    {
        if (splashAdRootView != null)
        {
            // Checks whether 30 000 ms have passed since the last interval mark.
            boolean isBackgroundTimeOut = AdIntervalChecker.isIntervalElapsed(30_000L);
            DebugLogUtil.logDebug(TAG, getLogTag() + ".showSplashAd isBackgroundTimeOut:" + isBackgroundTimeOut);
            // 冷启动或后台超时后回到前台时展示开屏广告
            if ("onCreate".equals(from) || isBackgroundTimeOut && "onNewIntent".equals(from))
            {
                 splashAdHelper.showSplashAd(this, splashAdRootView, from, AbsSplashAdActivity.adSlotId, new SplashAdHelper.SplashAdCallback() {
                     @Override
                     public void onFinish(String from) {
                         // The callback runs before the window style is restored.
                         ParamRunnable.runWith(adActionCallback,null);
                         applyAdWindowSettings();
                     }
                 });

                return true;
            }
            else
            {
                applyAdWindowSettings();
            }
        }
        else
        {
            applyAdWindowSettings();
            DebugLogUtil.logDebug(TAG, getLogTag() + ".showSplashAd splashAdRootView is null");
        }

        ParamRunnable.runWith(adActionCallback, null);
        return false;
    }

    /** No splash ad this time: the page's own window style at once. */
    protected void skipSplashAd()
    {
        applyAdWindowSettings();
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // Releases the helper's ad resources together with the activity.
        splashAdHelper.destroy();
    }

}
