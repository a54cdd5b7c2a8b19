/*
 * Application subclass that sets up the app's process and its third-party SDKs. onCreate stores
 * the singleton and resolves the channel, then returns early when ProviderFactory.isEnabled is
 * true. Otherwise it registers the activity tracker and the RxJava error handler, sets the
 * channel, WebView and OAID, loads the download path and E-ink mode from the "CONFIG" preferences,
 * and pre-initializes Umeng. onCreate calls init() only once the "user_auth" preference is true.
 * init() runs once per instance: in the main process it wires the ad manager, and in every process
 * it starts Umeng on a background thread and sets up TalkingData, the region config, the info
 * stream and the ad SDK.
 */
package com.smart.app.jijia.weather;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.Configuration;

import com.qq.e.comm.managers.setting.GlobalSetting;
import com.smart.app.jijia.weather.utils.AppConfigUtils;
import com.smart.app.jijia.weather.utils.AppInitUtils;
import com.smart.app.jijia.weather.utils.DownloadPathUtils;
import com.smart.app.jijia.weather.utils.OAIdUtils;
import com.smart.app.jijia.xin.MorningWeather.R;
import com.smart.system.advertisement.AdSdkConfig;
import com.smart.system.advertisement.BaiduSdkPermissionController;
import com.smart.system.advertisement.CustomSdkController;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.commonlib.DeviceUtils;
import com.smart.system.commonlib.SmartLibsUtils;
import com.smart.system.infostream.SmartInfoConfig;
import com.smart.system.infostream.SmartInfoStream;
import com.smart.system.infostream.widget.NewsCardPagerErrorView;
import com.tendcloud.tenddata.TalkingDataSDK;
import com.tendcloud.tenddata.TalkingDataSDKConfig;
import com.umeng.commonsdk.utils.UMUtils;

import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Map;
import java.util.Objects;

import adsdk.AdSdkInitializer;
import adsdk.SdkInitConfig;

import app.callback.ParamRunnable;
import app.callback.PrefsUtil;
import app.callback.UmengInitializer;
import app.callback.ActivityTracker;

import analytics.EventReporter;
import analytics.CustomActiveHelper;

import app.provider.ProviderFactory;
import app.region.WeatherConfigModel;

import channelinfo.ChannelResolver;

public class WeatherApplication extends Application implements Configuration.Provider {
    /**
     * Filled by initSmartLibs from the saved preference, or from the channel field on first run;
     * getChannel returns null until that has run.
     */
    private static String sChannel;
    /**
     * onCreate passes this through ChannelResolver only when it equals one of the two values it
     * checks.
     */
    private String channel="vivo";
    /**
     * Set at the start of init() so that later calls return at once.
     */
    private boolean isInit = false;
    public static boolean isEInkMode = false;
    public static String sDownloadPath;

    private CustomSdkController sdkController;
    /**
     * Assigned at the very start of onCreate, before super.onCreate.
     */
    private static WeatherApplication sInstance;
    /**
     * Null until isMainProcess first runs; after that it holds the cached result.
     */
    private static Boolean sIsMainProcess;
    private SharedPreferences prefs;

    public static String getChannel() { return sChannel; }

    public static WeatherApplication getInstance() {
        return sInstance;
    }

    /**
     * Finds the running process whose pid matches this one; returns null for a null context or
     * when no entry matches.
     */
    private String getProcessName(Context context)
    {

        if (context == null)
        {
            return null;
        }

        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses())
        {

            if (processInfo.pid == android.os.Process.myPid())
            {
                return processInfo.processName;
            }
        }
        return null;
    }

    private void initSdkWithConfig() {
        // Reads getChannel(), so initSmartLibs must already have run; init() is only reached after
        // onCreate has done that.
        SdkInitConfig config = new SdkInitConfig("YOUR_AD_APP_ID", getChannel());
        config.setMode(0);
        AdSdkInitializer.setDebug(true);
        config.setEnabled(true);
        config.setEnabled(true);
        AdSdkInitializer.init(this, config);
    }

    /**
     * Builds the info stream config with the saved channel, then sets process-wide static options
     * after init.
     */
    private void initSmartInfoStream() {
        SmartInfoConfig smartInfoConfig = SmartInfoConfig.obtain()
                .setFontSize(3, 1.2f)
                .setSmartLibsChannel(sChannel)
                .setSmartLibsAppID("YOUR_SMART_LIBS_APP_ID")
                .setKeyGuard(false)
                .setAppName_EN("MorningWeather");
        SmartInfoStream.getInstance().init(this, smartInfoConfig);

        //修改错误提示文案
        NewsCardPagerErrorView.LOADING_TEXT = "天气";

        SmartInfoStream.setSupportClickableTips(false);
        // AppConfigUtils.init() runs in onCreate before onCreate can reach init(), so the
        // alive-days value is ready here.
        SmartInfoStream.getInstance().setAliveDays(AppConfigUtils.getAliveDays());
        SmartInfoStream.setOnlyVideoWhenAuditMode(false);
        SmartInfoStream.setGlobalAutoPlay(true);
        SmartInfoStream.getInstance().setUseDetailPage(true);
        SmartInfoStream.getInstance().setSupportFullscreen(false);
    }

    private void initSmartLibs()
    {
        // The first run saves the channel, and later runs reuse the saved value even if the
        // channel field differs; for example a stored channel stays in force after the build's
        // channel changes.
        sChannel = PrefsUtil.getString("channel_for_smart_libs", null);
        if (TextUtils.isEmpty(sChannel))
        {
            sChannel = this.channel;
            // 只保存首次的渠道
            PrefsUtil.applyString("channel_for_smart_libs", sChannel);
        }

        SmartLibsUtils.setSmartLibsChannel(sChannel);
        SmartLibsUtils.setSmartLibsAppId("YOUR_SMART_LIBS_APP_ID");
    }

    private void initTalkingData() {
        // TalkingData is skipped only on the first alive day on a device where isPanguiteDevice is
        // true; otherwise it starts with IMEI/MEID, MAC, app list and location collection turned
        // off.
        if (!(AppConfigUtils.getAliveDays() == 1 && DeviceUtils.isPanguiteDevice(this))) {
            final TalkingDataSDKConfig config = new TalkingDataSDKConfig();
            config.setIMEIAndMEIDEnabled(false)
                    .setMACEnabled(false)
                    .setAppListEnabled(false)
                    .setLocationEnabled(false);
            TalkingDataSDK.setConfig(config);
            TalkingDataSDK.setConfigurationDisable(15);
            TalkingDataSDK.initSDK(this, "YOUR_TALKINGDATA_APP_ID", getChannel(), null);
            TalkingDataSDK.startA(this);
            TalkingDataSDK.setReportUncaughtExceptions(true);
        }
    }

    /**
     * From API 28 the platform refuses to share one WebView data directory across processes, so
     * every process except the main package gets a suffix equal to its process name; this must run
     * before the process first uses a WebView.
     */
    private void setWebViewProcessSuffix(Context context) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            String processName = getProcessName(context);
            Log.d("MyApplication", "MyApplication.onCreate processName:" + processName);
            if (!"com.smart.app.jijia.xin.MorningWeather".equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    /**
     * Calls UMUtils only on the first use and returns the cached value afterwards.
     */
    public static boolean isMainProcess(Context context)
    {
        if (sIsMainProcess == null)
        {
            sIsMainProcess = UMUtils.isMainProgress(context);
        }

        return sIsMainProcess;
    }

    private void initAppCore()
    {
        UmengInitializer.init(this);
    }

    /**
     * Built lazily once. shouldRestrict is computed at creation and captured: it is true only for
     * one channel, on the first alive day, on a device that is either isPanguiteDevice or
     * debuggable. When it is true, location, phone state, Wi-Fi state and external write all
     * report false. Android ID, audio recording and alist always report false.
     */
    public CustomSdkController getSdkController() {
        if (sdkController == null) {
            boolean shouldRestrict =  "oppo".equals(getChannel())
                    && AppConfigUtils.getAliveDays() == 1 &&
                    (DeviceUtils.isPanguiteDevice(this) || DeviceUtils.isDebuggable());
            sdkController = new CustomSdkController() {
                @Override
                public boolean isCanUseLocation() {
                    return !shouldRestrict;
                }

                @Override
                public boolean isCanUsePhoneState() {
                    return !shouldRestrict;
                }

                @Override
                public boolean alist() {
                    return false;
                }

                @Override
                public boolean isCanUseWifiState() {
                    return !shouldRestrict;
                }

                @Override
                public String getDevImei() {
                    // Resolves the application through getInstance at call time rather than
                    // capturing this.
                    return DeviceUtils.getImei(WeatherApplication.getInstance());
                }

                @Override
                public String getAndroidId() {
                    return DeviceUtils.getAndroidId(WeatherApplication.getInstance());
                }

                @Override
                public boolean isCanUseWriteExternal() {
                    return !shouldRestrict;
                }

                @Override
                public String getDevOaid() {
                    return OAIdUtils.getOaid();
                }

                @Override
                public boolean isCanUseAndroidId() {
                    return false;
                }

                @Override
                public boolean isCanUsePermissionRecordAudio() {
                    return false;
                }
            };
        }

        return sdkController;
    }

    public void init()
    {
        boolean isMain;
        DebugLogUtil.logDebug("MyApplication", "init --> mIsInit：" + this.isInit);
        // The guard works only per instance, because isInit is an instance field.
        if (this.isInit) { return; }

        // 关闭优量汇收集应用安装状态
        GlobalSetting.setEnableCollectAppInstallStatus(false);

        isMain = isMainProcess(this);
        DebugLogUtil.logDebug("MyApplication", "init <START> isMainProgress：" + isMain);
        // Set before the SDK setup, so a nested call to init() during setup returns at once.
        this.isInit = true;

        // 广告
        OAIdUtils.requestOaid(new ParamRunnable<String>() {
            @Override
            public void call(@Nullable String oaid) {
                JJAdManager.getInstance().setOaid(oaid);
            }
        });
        // Uses the value cached by the call just above. The ad manager is set up only in the main
        // process: controllers and stat agent first, then init, then start.
        if (isMainProcess(this))
        {
            JJAdManager.getInstance().setCustomSdkController(getSdkController());
            JJAdManager.getInstance().setBaiduSdkPermController(new BaiduSdkPermissionController());
            JJAdManager.setAppStatAgent(new JJAdManager.AppStatAgent() {
                @Override
                public void onEvent(Context context, String event) {
                    EventReporter.onEvent(context, event);
                }

                @Override
                public void onEvent(Context context, String event, String label) {
                    EventReporter.onEvent(context, event, label);
                }

                @Override
                public void onEvent(Context context, String event, Map<String, String> params) {
                    EventReporter.onEvent(context, event, params);
                }
            });
            AdSdkConfig adConfig = new AdSdkConfig.Builder()
                    .setSmartLibsChannel(sChannel)
                    .setSmartLibsAppID("YOUR_SMART_LIBS_APP_ID")
                    .build();
            JJAdManager.getInstance().init(this, adConfig);

            JJAdManager.getInstance().start(new JJAdManager.CallBack() {
                @Override
                public void adTotalExposuredCount(int adTotalExposuredCount) {
                    DebugLogUtil.logDebug("MyApplication", "adTotalExposuredCount：" + adTotalExposuredCount);
                    CustomActiveHelper.checkCustomActiveCount(adTotalExposuredCount);
                }
            });
        }

        final WeatherApplication application = WeatherApplication.this;

        // Umeng's full init runs on its own thread alongside the rest of init, after preInit was
        // already called in onCreate.
        new Thread(application::initAppCore).start();
        // Talking Data
        initTalkingData();

        WeatherConfigModel.getInstance().loadConfig(null);

        DebugLogUtil.logDebug("MyApplication", "init <END> isMainProgress：" + isMain);

        initSmartInfoStream();
        initSdkWithConfig();
    }

    @Override
    public Context getApplicationContext() {
        return super.getApplicationContext();
    }

    /**
     * Stores the path in memory, or the default path when the argument is empty, but saves the raw
     * argument to the preference. So after setDownloadPath(null) the default path is not saved,
     * and the next start falls back to the default again. Needs prefs, which onCreate assigns.
     */
    public void setDownloadPath(String path){
        if (TextUtils.isEmpty(path)) {
            sDownloadPath = DownloadPathUtils.getDefaultPath();
        } else {
            sDownloadPath = path;
        }
        prefs
                .edit()
                .putString(getString(R.string.pk_download_path), path)
                .apply();
    }


    public void loadEInkMode(){
        // Depends on prefs being assigned first, which onCreate does just before calling this.
        isEInkMode = prefs.getBoolean("E-InkMode", false);
    }

    @Override
    public void onCreate() {
        // Set before anything else, so code that runs during startup can reach the instance
        // through getInstance.
        sInstance = this;
        super.onCreate();

        if (channel.equals("huawei") || channel.equals("xiaomi")) {
            channel = ChannelResolver.resolve(this, channel);
        }

        AppInitUtils.init(this);
        // When the provider is enabled, every step below is skipped, including init().
        if (ProviderFactory.isEnabled(this)) {
            return;
        }

        registerActivityLifecycleCallbacks(ActivityTracker.getInstance());
        // Swallows errors that RxJava cannot deliver, which it would otherwise pass to the
        // thread's uncaught-exception handler.
        RxJavaPlugins.setErrorHandler(Functions.emptyConsumer());

        ProviderFactory.getProvider(this);

        initSmartLibs();
        setWebViewProcessSuffix(this);

        OAIdUtils.init();

        prefs = getSharedPreferences("CONFIG", Context.MODE_PRIVATE);
        sDownloadPath = prefs.getString(getString(R.string.pk_download_path), "");
        // The non-short-circuit | runs both checks; an empty saved path or the legacy path is
        // replaced with the default.
        if (TextUtils.isEmpty(sDownloadPath) | Objects.equals(sDownloadPath, DownloadPathUtils.getLegacyPath())) {
            setDownloadPath(null);
        }
        loadEInkMode();

        DebugLogUtil.logDebug("MyApplication",  "MyApplication.onCreate getBaseContext:" + getBaseContext());

        AppConfigUtils.init();
        UmengInitializer.preInit(this);

        boolean hasAuth = PrefsUtil.getBoolean("user_auth",false);
        // Without the agreement flag no SDK is set up here; because init() is public and guarded,
        // it can still be called once later.
        if(hasAuth){
            init();
        }

    }

    /** WorkManager starts on first use with this configuration (no library manifest is merged to start it). */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
