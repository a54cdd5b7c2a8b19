/*
 * Runs the app's main screen. Before super.onCreate it strips saved fragment state, then inflates
 * the layout and either forwards to ExperienceActivity or asks PrivacyAgreementHelper for
 * authorization. Almost all further setup waits for authCallback: SDK initialization, splash-ad
 * and upgrade tasks posted through ActMsgManager, a two-page ViewPager (InfoFragment at index 0,
 * WeatherFragment at index 1) and delayed exit-ad preloading. The authSuccess flag gates the
 * add-city check in onResume and the splash ad and transfer handling in onNewIntent. Public
 * methods let other code switch pages or open tabs inside the WeatherFragment.
 */
package com.smart.app.jijia.weather.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.actmsg.ActMsgManager;
import com.smart.app.jijia.weather.actmsg.ActMsgTask;
import com.smart.app.jijia.weather.ad.FeedAdWrapper;
import com.smart.app.jijia.weather.ad.InterstitialAdManager;
import com.smart.app.jijia.weather.bean.PlateAdConfigBean;
import com.smart.app.jijia.weather.city.addition.AddCityActivity;
import com.smart.app.jijia.weather.databinding.ActivityMainBinding;
import com.smart.app.jijia.weather.days.fifteen.MainViewModel;
import com.smart.app.jijia.weather.experience.mode.ExperienceActivity;
import com.smart.app.jijia.weather.home.InfoFragment;
import com.smart.app.jijia.weather.home.WeatherFragment;
import com.smart.app.jijia.weather.homeweather.BaseFragment;
import com.smart.app.jijia.weather.utils.AppConfigUtils;
import com.smart.app.jijia.weather.utils.ConfigUtil;
import com.smart.app.jijia.weather.utils.DisplayUtil;
import com.smart.app.jijia.weather.utils.NetworkUtils;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidget;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.commonlib.base.MainActivityTransferHelper;
import com.ssui.appupgrade.impl.MyUpgrade;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import analytics.UploadActiveUtils;

import app.callback.OceanEngineInitializer;
import app.callback.ParamRunnable;
import app.callback.PrefsUtil;
import app.callback.PrivacyAgreementHelper;
import app.callback.UmengInitializer;

import city.AddCityChecker;

import dialog.ExitDialog;
import dialog.MarketGuideDialog;

import exit.ExitAdHelper;

import market.MarketHelper;

import notification.NotificationPermissionHelper;

import app.region.RegionAndWeatherModel;
import app.region.WeatherConfigModel;

import report.AppReporter;
import report.BackPressReporter;
import report.LaunchReporter;

import startup.StartupTask;

public class MainActivity extends AbsSplashAdActivity {

    private static final String TAG = "MainActivity";

    /**
     * Set by the first back press in handleBackPress and cleared 2000 ms later by resetExitFlag. A
     * second press while it is true exits the app.
     */
    private boolean exitPending = false;
    /**
     * Main-looper handler for the exit-flag reset and the delayed exit-ad preload. exitApp and
     * onDestroy remove every pending callback on it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ActivityMainBinding binding;

    /**
     * Becomes true only inside authCallback.onAuthResult. Until then onResume skips the add-city
     * check, onNewIntent skips the splash ad and transfer helper, and checkPerRecommendStatus does
     * nothing.
     */
    private boolean authSuccess = false;
    private boolean authAdAllowed = false;

    /**
     * Replaced on every onCreate and onNewIntent. Only showSplashAd drives behaviour here; the URI
     * fields appear only in logs.
     */
    private IntentParams intentParams;

    /**
     * Last seen value of the "persion_recommend_switch" preference. It starts false and is updated
     * in checkPerRecommendStatus.
     */
    private boolean lastPersonRecommendSwitch;

    /**
     * Set in onStop and consumed and reset at the next onResume. It therefore shows only whether
     * the activity was stopped since the previous resume.
     */
    private boolean resumedFromBackground = false;

    /**
     * Removed from the root view when the result for PERMISSION_REQUEST_CODE arrives. Null means
     * there is nothing to remove.
     */
    @Nullable
    private View splashView;

    private MainViewModel viewModel;

    private static final int PERMISSION_REQUEST_CODE = 1001;
    private static final String[] REQUIRED_PERMISSIONS_CHECK = new String[]{
            "android.permission.READ_PHONE_STATE",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.ACCESS_FINE_LOCATION"
    };
    /**
     * Run once and then cleared when the permission result for PERMISSION_REQUEST_CODE arrives.
     */
    private Runnable pendingPermissionAction;

    private int[] location = new int[2];
    private boolean isEditMode = false;
    /**
     * Set in onCreate and cleared in onDestroy, so getMainActivity returns null when no
     * MainActivity is alive.
     */
    private static MainActivity instance;

    /**
     * Empty until initView runs after authorization, so the public page and tab methods check the
     * size before indexing. onDestroy clears it.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> tabTitles = Arrays.asList("首页", "15日天气", "空气质量", "我的");
    private FragmentAdapter pagerAdapter;

    private final MarketHelper storeLauncher = new MarketHelper();

    private final ExitAdHelper exitAdHelper = new ExitAdHelper();

    private MainActivityTransferHelper transferHelper = new MainActivityTransferHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Dropping the saved fragment state, including the copy nested under the androidx
        // saved-state registry key, stops the FragmentManager from restoring fragment instances.
        // Only the ones initView creates and keeps in the fragments list then exist. The removal
        // must come before super.onCreate, which is where restoration happens.
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments");
            savedInstanceState.remove("android:fragments");
            Bundle bundle = savedInstanceState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
            if (bundle != null) {
                bundle.remove("android:support:fragments");
            }
        }
        super.onCreate(savedInstanceState);
        intentParams = parseIntentParams(getIntent(), false);
        DebugLogUtil.logDebugFormat(TAG, "MainActivity.onCreate {%s} %s", Integer.toHexString(System.identityHashCode(this)), intentParams);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // setInstance runs before the experience-mode branch, so even an instance that immediately
        // finishes is registered until its onDestroy.
        boolean isExperienceMode = PrefsUtil.getBoolean("is_experience_mode", false);
        setInstance(this);
        if (isExperienceMode) {
            // 如果是体验版, 直接跳转至体验版页面
            Intent intent = new Intent(this, ExperienceActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        // The rest of startup happens in authCallback once the user has answered.
        PrivacyAgreementHelper.checkAuthorization(this, binding.contentLayout, authCallback);
        AppReporter.onLaunch();
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);
    }

    /**
     * The "checkUpgrade" task runs through ActMsgManager against a MainActivity. This class
     * attaches itself in initAfterAuth and onResume and detaches in onPause. When the task runs it
     * performs the throttled upgrade check and then exeWhenHasActivity.
     */
    private void registerUpgradeCheck() {
        // 注册在线更新
        ActMsgManager.getInstance().post(new ActMsgTask<MainActivity>("checkUpgrade", true, 4, new Class[]{MainActivity.class}) {
            @Override
            protected void call(@NonNull MainActivity activity) {
                checkAppUpgrade();
                exeWhenHasActivity();
            }
        });
    }

    /**
     * Checks only when the install has been alive at least 3 days and at least 86,400,000 ms (one
     * day) have passed since the stored time. The default of 0 makes the first eligible call pass.
     * Math.abs also lets a clock moved backwards by a day trigger a check. The time is stored only
     * after checVersion is called, so an offline attempt returns early and is retried on a later
     * call.
     */
    private void checkAppUpgrade() {
        long lastTime = PrefsUtil.getLong("last_check_upgrade_time", 0L);
        long curTime = System.currentTimeMillis();
        int aliveDays = AppConfigUtils.getAliveDays();
        DebugLogUtil.logDebug(TAG, "attemptCheckUpgrade lastTime:" + lastTime + ", curTime:" + curTime + ", aliveDays:" + aliveDays);
        // 安装存活至少3天且距上次检查超过一天
        if (aliveDays >= 3 && Math.abs(curTime - lastTime) >= 86400000L) {
            boolean isNetworkAvailable = NetworkUtils.isNetworkAvailable(getApplicationContext());
            DebugLogUtil.logDebug(TAG, "attemptCheckUpgrade isNetworkAvailable:" + isNetworkAvailable);
            if (!isNetworkAvailable) {
                return;
            }
            MyUpgrade upgrade = MyUpgrade.getInstance();
            upgrade.init(this);
            upgrade.setIsIncUpgrade(true);
            upgrade.setChannel(WeatherApplication.getChannel());
            upgrade.setAbi("armeabi-v7a,arm64-v8a");
            upgrade.checVersion();
            PrefsUtil.applyLong("last_check_upgrade_time", curTime);
        }
    }

    /**
     * Attaching first lets the posted tasks reach this activity. A splash ad is shown only when
     * isAuthAllow is false and the intent did not set showSplashAd to false. For example,
     * isAuthAllow=true always goes to skipSplashAd.
     */
    private void initAfterAuth(boolean isAuthAllow) {
        ActMsgManager.getInstance().attach(this);
        if (!isAuthAllow && intentParams.showSplashAd) {
            showSplashAd("onCreate");
        } else {
            skipSplashAd();
        }
        initView();
        registerUpgradeCheck();
    }

    /**
     * Only keeps lastPersonRecommendSwitch in step with the preference (default true); no other
     * action follows a change.
     */
    private void checkPerRecommendStatus() {
        DebugLogUtil.logDebugFormat(TAG, "checkPerRecommendStatus mAuthSuccess[%s]", authSuccess);
        if (authSuccess) {
            boolean newSwitch = PrefsUtil.getBoolean("persion_recommend_switch", true);
            DebugLogUtil.logDebugFormat(TAG, "checkPerRecommendStatus cur[%s], last[%s]", newSwitch, lastPersonRecommendSwitch);
            if (lastPersonRecommendSwitch != newSwitch) {
                lastPersonRecommendSwitch = newSwitch;
            }
        }
    }

    /**
     * OceanEngine init always runs. jumpToAddCityIfNeeded may call finish(), yet the remaining
     * steps still run on this instance.
     */
    private final PrivacyAgreementHelper.AuthCallback authCallback = new PrivacyAgreementHelper.AuthCallback() {
        @Override
        public void onAuthResult(boolean isAuthAllow) {
            DebugLogUtil.logDebug(TAG, "onAuthSuccess");
            authSuccess = true;
            authAdAllowed = isAuthAllow;
            OceanEngineInitializer.init(getApplicationContext(), MainActivity.this);
            // Application init and the add-city jump happen only when isAuthAllow is true.
            if (isAuthAllow) {
                WeatherApplication.getInstance().init();
                jumpToAddCityIfNeeded();
            }
            UploadActiveUtils.getInstance().checkSystemActive();
            UmengInitializer.pushOnAppStart(MainActivity.this);
            initAfterAuth(isAuthAllow);
            new NotificationPermissionHelper().check();
            new StartupTask().run(MainActivity.this);
            scheduleExitAd();
            transferHelper.onCreate(MainActivity.this);
        }

        @Override
        public void onExperienceResult(boolean isFinishEexIt) {
            // true just closes this activity; false first opens ExperienceActivity and then
            // closes.
            if (isFinishEexIt) {
                finish();
            } else {
                startActivity(new Intent(MainActivity.this, ExperienceActivity.class));
                finish();
            }
        }
    };

    private void removeSplashView() {
        if (splashView != null) {
            binding.getRoot().removeView(splashView);
        }
    }

    private void resetExitFlag() {
        exitPending = false;
    }

    private void openAppStore() {
        if (!storeLauncher.launchMarket(this)) {
            Toast.makeText(this, "自动启动应用商店失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Pending handler work, such as the exit-flag reset and the exit-ad preload, is removed before
     * regions are cleared and the activity finishes.
     */
    private void exitApp() {
        handler.removeCallbacksAndMessages(null);
        RegionAndWeatherModel.getInstance().clearRegions();
        AppReporter.onExit();
        finish();
    }

    /**
     * On the first press, getCurrentPageKey both returns the key of the current page and switches
     * the pager to the other page. The report then carries that key with an empty action. On a
     * second press within 2000 ms the app exits and the report carries "exit" with an empty key.
     */
    private void handleBackPress() {
        String pageKey;
        String action;
        if (exitPending) {
            exitApp();
            action = "exit";
            pageKey = "";
        } else {
            Toast.makeText(this, "再次按返回键退出应用", Toast.LENGTH_SHORT).show();
            exitPending = true;
            handler.postDelayed(this::resetExitFlag, 2000);
            pageKey = getCurrentPageKey();
            action = "";
        }
        BackPressReporter.report(pageKey, action);
    }

    /**
     * Preloading happens 30 s after authorization, and only when the exit dialog is enabled. The
     * width is the screen width minus 10 dp on each side. For example, 1080 px at density 3 gives
     * 1080 - 30*2 = 1020 px.
     */
    private void scheduleExitAd() {
        if (!exitAdHelper.isExitDialogEnabled()) {
            return;
        }

        int width = com.smart.app.jijia.weather.utils.DisplayUtil.getScreenWidth(this) - DisplayUtil.dp2px(this, 10) * 2;
        Runnable action = () -> showExitAd(width);
        handler.postDelayed(action, 30000); // 延时30秒
    }

    private void showExitAd(int width) {
        FeedAdWrapper.preloadAd(this, "dialog_exit", width, "E983", null);
    }

    /**
     * A null intent yields the defaults: null URI fields and showSplashAd true. Without data only
     * showSplashAd is read, and it also defaults to true. The newIntent argument is not read.
     */
    private IntentParams parseIntentParams(@Nullable Intent intent, boolean newIntent) {
        IntentParams params = new IntentParams();
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                params.queryFrom = uri.getQueryParameter("from");
                params.path = uri.getPath();
                params.authority = uri.getAuthority();
            }
            params.showSplashAd = intent.getBooleanExtra("showSplashAd", true);
            LaunchReporter.report(intent, params.queryFrom);
        }
        return params;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The upgrade component gets each key event first; if it consumes the event, normal
        // dispatch is skipped.
        if (MyUpgrade.getInstance().dispatchKeyEvent(event)) {
            // 在线更新捕获按键事件，此处立即返回true
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        DebugLogUtil.logDebug(TAG, "MainActivity.onConfigurationChanged newConfig:" + newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DebugLogUtil.logDebug(TAG, "MainActivity.onDestroy");
        // After the instance is cleared and callbacks removed, the fragments list is emptied and
        // the adapter is notified so its count becomes 0. pagerAdapter is null when authorization
        // never completed.
        setInstance(null);
        handler.removeCallbacksAndMessages(null);
        fragments.clear();
        binding.viewPager.removeAllViews();
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
        MyUpgrade.getInstance().unInit(false);
        // The ad ids released are the two fixed ids plus every id in each plate-ad config list.
        // Each list is null-checked separately, so a missing list only skips its own ids.
        List<String> ids = ConfigUtil.toArrayList(new String[]{"A971", "B972"});
        if (WeatherConfigModel.getInstance().getPlateAdConfig() != null && WeatherConfigModel.getInstance().getPlateAdConfig().getHomePlateAdCofigList() != null) {
            for (PlateAdConfigBean.PlateAdCofig item : WeatherConfigModel.getInstance().getPlateAdConfig().getHomePlateAdCofigList()) {
                ids.add(item.getAdId());
            }
        }
        if (WeatherConfigModel.getInstance().getPlateAdConfig() != null && WeatherConfigModel.getInstance().getPlateAdConfig().getLifePlateAdCofigList() != null) {
            for (PlateAdConfigBean.PlateAdCofig item : WeatherConfigModel.getInstance().getPlateAdConfig().getLifePlateAdCofigList()) {
                ids.add(item.getAdId());
            }
        }
        if (WeatherConfigModel.getInstance().getPlateAdConfig() != null && WeatherConfigModel.getInstance().getPlateAdConfig().getAqiPlateAdCofigList() != null) {
            for (PlateAdConfigBean.PlateAdCofig item : WeatherConfigModel.getInstance().getPlateAdConfig().getAqiPlateAdCofigList()) {
                ids.add(item.getAdId());
            }
        }
        if (WeatherConfigModel.getInstance().getPlateAdConfig() != null && WeatherConfigModel.getInstance().getPlateAdConfig().getWeather15DaysPlateAdCofigList() != null) {
            for (PlateAdConfigBean.PlateAdCofig item : WeatherConfigModel.getInstance().getPlateAdConfig().getWeather15DaysPlateAdCofigList()) {
                ids.add(item.getAdId());
            }
        }
        if (WeatherConfigModel.getInstance().getPlateAdConfig() != null && WeatherConfigModel.getInstance().getPlateAdConfig().getVoicePlateAdList() != null) {
            for (PlateAdConfigBean.PlateAdCofig item : WeatherConfigModel.getInstance().getPlateAdConfig().getVoicePlateAdList()) {
                ids.add(item.getAdId());
            }
        }
        InterstitialAdManager.getInstance().destroy();
        JJAdManager.getInstance().onDestroy(ids);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Each new intent is parsed again. Before authorization a new intent only updates
        // intentParams.
        intentParams = parseIntentParams(intent, false);

        DebugLogUtil.logDebug(TAG, "MainActivity.onNewIntent " + intentParams);
        if (authSuccess) {
            if (intentParams.showSplashAd) {
                showSplashAd("onNewIntent");
            }
        }
        if (authSuccess) {
            transferHelper.onNewIntent(this, intent);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        DebugLogUtil.logDebug(TAG, "MainActivity.onPause");
        ActMsgManager.getInstance().detach(this);
        // Widgets are refreshed on pause only when at least one NowWeatherWidget is placed.
        AppWidgetManager mAppWidgetManager = AppWidgetManager.getInstance(this);
        int[] appIds = mAppWidgetManager.getAppWidgetIds(new ComponentName(this, NowWeatherWidget.class));
        if (appIds != null && appIds.length > 0) {
            NowWeatherWidget.updateAllWidgets(this, AppWidgetManager.getInstance(this), mAppWidgetManager.getAppWidgetIds(new ComponentName(this, NowWeatherWidget.class)));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        DebugLogUtil.logDebug(TAG, "onRequestPermissionsResult requestCode:" + requestCode
                + ", permissions:" + permissions + ", grantResults:" + grantResults);
        // Only results for code 1001 remove the splash view and run the pending action. Other
        // request codes are just logged.
        if (PERMISSION_REQUEST_CODE == requestCode) {
            DebugLogUtil.logDebug(TAG, "onRequestPermissionsResult mPendingWhenPermissionChecked:" + pendingPermissionAction);
            removeSplashView();
            if (pendingPermissionAction != null) {
                pendingPermissionAction.run();
                pendingPermissionAction = null;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read and reset together, so the value applies to this resume only.
        boolean isScreenOn = resumedFromBackground;
        resumedFromBackground = false;
        DebugLogUtil.logDebugFormat(TAG, "onResume mAuthSuccess[%s] isResumeFromBackground[%s]", authSuccess, isScreenOn);
        checkPerRecommendStatus();
        ActMsgManager.getInstance().attach(this);
        // The add-city check repeats on every resume once authorized and may open AddCityActivity
        // and finish this activity.
        if (authSuccess) {
            jumpToAddCityIfNeeded();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        resumedFromBackground = true;
        DebugLogUtil.logDebug(TAG, "MainActivity.onStop");
    }

    @Override
    public void onBackPressed() {
        // Steps run in order. The current WeatherFragment may consume the press. Otherwise the
        // market guide dialog, then exit-ad interception, each end handling when they apply.
        if (fragments.size() > 0 && fragments.get(binding.viewPager.getCurrentItem()) instanceof WeatherFragment) {
            DebugLogUtil.logDebug(TAG, "onBackPressed...111.");
            //当前fragment处理back事件
            if (((WeatherFragment) fragments.get(binding.viewPager.getCurrentItem())).handleBackPressed()) {
                return;
            }
        }
        if (storeLauncher.shouldShowGuide(this)) {
            new MarketGuideDialog(this, this::openAppStore).show();
            return;
        }
        if (exitAdHelper.shouldInterceptBack(this)) {
            exitAdHelper.interceptBack(this);
            return;
        }
        // These two checks are independent. When both options are enabled, one press shows the
        // exit dialog and also runs the double-back logic.
        if (exitAdHelper.isExitDialogEnabled()) {
            new ExitDialog(this, this::exitApp).show();
        }
        if (exitAdHelper.isDoubleBackExitEnabled()) {
            handleBackPress();
        }

    }

    /**
     * The from label reaches the base-class splash logic. The task runs through ActMsgManager, and
     * exeWhenHasActivity runs once the splash callback fires.
     */
    private void showSplashAd(String from) {
        ActMsgManager.getInstance().post(new ActMsgTask<MainActivity>("showSplashAd", true, 1, new Class[]{MainActivity.class}) {
            @Override
            protected void call(@NonNull MainActivity activity) {
                MainActivity.this.showSplashAd(from, binding.getRoot(), new ParamRunnable<Void>() {
                    @Override
                    public void call(@Nullable Void param) {
                        exeWhenHasActivity();
                    }
                });
            }
        });
    }

    private static void setInstance(MainActivity instance) {
        MainActivity.instance = instance;
    }

    /**
     * 判断是否跳转添加城市
     */
    private void jumpToAddCityIfNeeded() {
        // When a city must be added, this activity is replaced by AddCityActivity.
        if (AddCityChecker.shouldAddCity()) {
            Intent intent = new Intent(this, AddCityActivity.class);
            startActivity(intent);
            finish();
            AppReporter.onJumpAddCity();
        }
    }

    /**
     * Defaults apply when the intent has no data URI or no showSplashAd extra.
     */
    private static class IntentParams {
        String queryFrom;
        String path;
        String authority;
        boolean showSplashAd = true;

        @Override
        public String toString() {
            return "IntentParams{" +
                    "uriAuthority='" + authority + '\'' +
                    ", queryFrom='" + queryFrom + '\'' +
                    ", uriPath='" + path + '\'' +
                    ", showSplashAd=" + showSplashAd +
                    '}';
        }
    }

    @SuppressLint("ResourceType")
    private void initView() {
        fragments.add(new InfoFragment());
        fragments.add(new WeatherFragment());

        FragmentManager fm = getSupportFragmentManager();
        pagerAdapter = new FragmentAdapter(fm, fragments, tabTitles);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int i) {
                DebugLogUtil.logDebug(TAG, "onPageSelected..." + i);
                // Only the InfoFragment's focus changes here: index 0 focuses it and index 1
                // unfocuses it.
                if (i == 0) {
                    if (fragments.get(0) instanceof InfoFragment) {
                        ((InfoFragment) fragments.get(0)).setFocusInViewPager(true);
                    }
                }
                if (i == 1) {
                    if (fragments.get(0) instanceof InfoFragment) {
                        ((InfoFragment) fragments.get(0)).setFocusInViewPager(false);
                    }
                }
            }
        }
        );
        binding.viewPager.setAdapter(pagerAdapter);
        // Saving is disabled so the pager does not restore its own page state, consistent with the
        // fragment state dropped in onCreate.
        binding.viewPager.setSaveEnabled(false);
        setCurrentPage(1);
        ((BaseFragment) fragments.get(1)).setFocusInViewPager(true);
    }

    /**
     * Writes the private mCurItem field through reflection under both ViewPager class names. A
     * lookup that fails only prints a stack trace. Then the adapter is notified and setCurrentItem
     * is called without smooth scrolling, which runs even if both reflective writes failed.
     */
    private void setCurrentPage(int index) {
        try {
            Field field = Class.forName("android.support.v4.view.ViewPager").getDeclaredField("mCurItem");
            field.setAccessible(true);
            field.setInt(binding.viewPager, index);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {

            Field field = Class.forName("androidx.viewpager.widget.ViewPager").getDeclaredField("mCurItem");
            field.setAccessible(true);
            field.setInt(binding.viewPager, index);
        } catch (Exception e) {
            e.printStackTrace();
        }
        pagerAdapter.notifyDataSetChanged();
        binding.viewPager.setCurrentItem(index, false);
    }

    /**
     * getCount and getItem read the activity's fragments list directly.
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page in the resumed state.
     */
    public class FragmentAdapter extends FragmentPagerAdapter {

        public FragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titleList) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }
    }

    /**
     * Returns null before onCreate and after onDestroy.
     */
    public static Activity getMainActivity() {
        return instance;
    }

    /**
     * The WeatherFragment is looked up at index 0 when the list holds one page, otherwise at index
     * 1. If neither holds a WeatherFragment, only the view-model flag is set.
     */
    public void updateWeatherFragment(String weatherCode, boolean isHomeLocationChanged) {
        viewModel.setInitialized(isHomeLocationChanged);
        if (fragments.size() == 1 && fragments.get(0) instanceof WeatherFragment) {
            ((WeatherFragment) fragments.get(0)).jumpTo15DaysTab(weatherCode);
        } else if (fragments.size() >= 2 && fragments.get(1) instanceof WeatherFragment) {
            ((WeatherFragment) fragments.get(1)).jumpTo15DaysTab(weatherCode);
        }
    }

    /**
     * Same WeatherFragment lookup as updateWeatherFragment; this one opens the air tab.
     */
    public void refreshWeatherFragment(String weatherCode) {
        if (fragments.size() == 1 && fragments.get(0) instanceof WeatherFragment) {
            ((WeatherFragment) fragments.get(0)).jumpToAirTab(weatherCode);
        } else if (fragments.size() >= 2 && fragments.get(1) instanceof WeatherFragment) {
            ((WeatherFragment) fragments.get(1)).jumpToAirTab(weatherCode);
        }
    }

    /**
     * Same WeatherFragment lookup; this one opens the calendar tab.
     */
    public void updateWeatherFragmentInfo(String weatherCode) {
        if (fragments.size() == 1 && fragments.get(0) instanceof WeatherFragment) {
            ((WeatherFragment) fragments.get(0)).jumpToCalendarTab(weatherCode);
        } else if (fragments.size() >= 2 && fragments.get(1) instanceof WeatherFragment) {
            ((WeatherFragment) fragments.get(1)).jumpToCalendarTab(weatherCode);
        }
    }

    /**
     * Does nothing until both pages exist; the switch is animated.
     */
    public void selectInfoPage() {
        if (fragments.size() >= 2) {
            this.binding.viewPager.setCurrentItem(0, true);
        }
    }

    /**
     * Same WeatherFragment lookup; this one starts the voice broadcast.
     */
    public void refreshWeatherFragmentData() {
        if (fragments.size() == 1 && fragments.get(0) instanceof WeatherFragment) {
            ((WeatherFragment) fragments.get(0)).openVoiceBroadcast();
        } else if (fragments.size() >= 2 && fragments.get(1) instanceof WeatherFragment) {
            ((WeatherFragment) fragments.get(1)).openVoiceBroadcast();
        }
    }

    /** The news page has light content, the weather page its own background: status-bar icons follow. */
    public void setInfoPageShowing(boolean showing) {
        setSystemBarsDark(showing);
    }

    /** Back from a card that was opened from another tab: "backToHome" or "backTo15Weather". */
    public void backToFragment(String state) {
        // Applies to every WeatherFragment in the list. Any other state string is ignored.
        for (Fragment fragment : fragments) {
            if (fragment instanceof WeatherFragment) {
                if ("backToHome".equals(state)) {
                    ((WeatherFragment) fragment).backToHomeTab();
                } else if ("backTo15Weather".equals(state)) {
                    ((WeatherFragment) fragment).jumpTo15DaysTab("");
                }
            }
        }
    }

    /**
     * Does nothing until both pages exist; the switch is animated.
     */
    public void selectWeatherPage() {
        if (fragments.size() >= 2) {
            this.binding.viewPager.setCurrentItem(1, true);
        }
    }

    /**
     * Returns "" unless exactly two pages exist. Otherwise it reports the page being left and
     * switches to the other one: on index 1 it selects the info page and returns "weather"; on
     * index 0 it selects the weather page and returns "info".
     */
    private String getCurrentPageKey() {
        if (fragments == null || fragments.isEmpty()) {
            return "";
        }
        if (fragments.size() != 2) {
            return "";
        }
        boolean isCurPageIsWeather = binding.viewPager.getCurrentItem() == 1;
        if (isCurPageIsWeather) {
            selectInfoPage();
            return "weather";
        }
        selectWeatherPage();
        return "info";
    }
}
