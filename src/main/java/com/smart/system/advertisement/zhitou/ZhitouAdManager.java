/*
 * Routes splash ad requests to the Zhitou SDK when its class is on the classpath, and answers
 * full-screen and reward requests with failure code e101. One lazily built instance holds three
 * things: whether the SDK is present, whether it has been initialised, and a map from partner
 * position id to the ZhitouSplashAd serving it. loadSplashAd initialises the SDK on first use,
 * reuses or creates the handler for the config's partner position, and delegates the load to it.
 * onResume, onPause and onDestroy pass the call to each handler listed under a position id, and
 * onDestroy also drops those handlers from the map.
 */
package com.smart.system.advertisement.zhitou;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.smart.sdk.zhitouadvertise.JJZhitouAdConfig;
import com.smart.sdk.zhitouadvertise.JJZhitouAdSDK;
import com.smart.system.advertisement.AdPartnerHandler;
import com.smart.system.advertisement.AdPosition;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.advertisement.base.AdManagerBase;
import com.smart.system.advertisement.config.AdConfigData;
import com.smart.system.advertisement.config.AdConfigManager;
import com.smart.system.advertisement.log.AdLog;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class ZhitouAdManager extends AdManagerBase {
    /**
     * Volatile, so the double-checked creation in getInstance hands other threads a fully
     * constructed object.
     */
    private static volatile ZhitouAdManager instance;
    /**
     * Fixed once in the constructor; every SDK call in this class is gated on it.
     */
    private boolean isSdkSupported = false;
    private boolean sdkInitialized;
    /**
     * Weak keys: an entry can disappear once its partner position id string is no longer strongly
     * held elsewhere, and loadSplashAd then simply builds a new handler.
     */
    private Map<String, AdPartnerHandler> handlers = new WeakHashMap<>();

    public static ZhitouAdManager getInstance() {
        // The unsynchronised first check keeps the usual path lock-free; the second check inside
        // the lock stops two threads from both constructing.
        if (instance == null) {
            synchronized (ZhitouAdManager.class) {
                if (instance == null) {
                    instance = new ZhitouAdManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null until getInstance has run, and never triggers construction or its stat-agent
     * registration.
     */
    public static ZhitouAdManager peekInstance() {
        return instance;
    }

    private ZhitouAdManager() {
        isSdkSupported = isSdkPresent();
        AdLog.d("JJZhitouAdManager", "mIsSupportTTSdk = " + isSdkSupported);

        if (isSdkSupported) {
            // The forwarding agent looks up JJAdManager's agent on every event instead of
            // capturing it, so an agent set after this constructor still receives events; with
            // none set, events are dropped.
            JJZhitouAdSDK.setAppStatAgent(new JJZhitouAdSDK.AppStatAgent() {

                @Override
                public void onEvent(Context context, String eventCode) {
                    JJAdManager.AppStatAgent appStatAgent = JJAdManager
                            .getAppStatAgent();
                    if (appStatAgent != null) {
                        appStatAgent.onEvent(context, eventCode);
                    }
                }

                @Override
                public void onEvent(Context context, String eventCode, String paramsKey) {
                    JJAdManager.AppStatAgent appStatAgent = JJAdManager
                            .getAppStatAgent();
                    if (appStatAgent != null) {
                        appStatAgent.onEvent(context, eventCode, paramsKey);
                    }
                }

                @Override
                public void onEvent(Context context, String eventCode, Map<String, String> paramsMap) {
                    JJAdManager.AppStatAgent appStatAgent = JJAdManager
                            .getAppStatAgent();
                    if (appStatAgent != null) {
                        appStatAgent.onEvent(context, eventCode, paramsMap);
                    }
                }
            });
        }
    }

    public static boolean isSdkPresent() {
        try {
            // Probing by name lets the app run without the SDK; a miss prints the stack trace and
            // yields false.
            Class.forName("com.smart.sdk.zhitouadvertise.JJZhitouAdSDK");
            return true;
        } catch (ClassNotFoundException e1) {
            e1.printStackTrace();
        }
        return false;
    }

    @Override
    public void initSdk(Context context, AdConfigData adConfigData) {
        // Runs at most once per instance, so the app list is read from AdConfigManager only on
        // that first call.
        if (isSdkSupported && !sdkInitialized) {
            JJZhitouAdConfig adConfig = new JJZhitouAdConfig.Builder()
                    .setChannel(JJAdManager.getInstance().getSmartLibsChannel())
                    .setZhitouAdNeedAppList(AdConfigManager.getZhitouAdNeedAppList())
                    .build();
            JJZhitouAdSDK.initAdSDK(adConfig);
            sdkInitialized = true;
        }
    }

    @Override
    public void loadBannerAd(Context context, String posId, AdConfigData adConfigData, JJAdManager.AdFailCallback callback, boolean supportDeeplink) {

    }

    /**
     * Full-screen and reward formats are not served here; the show and load calls always answer
     * with e101.
     */
    @Override
    public void showFullScreenAd(Context context, String posId, AdConfigData adConfigData, JJAdManager.AdLoadCallback callback, AdPosition adPosition) {
        notifyShowFailed(callback, "e101", adConfigData);
    }

    @Override
    public void loadFullScreenAd(Context context, String posId, AdConfigData adConfigData, JJAdManager.AdLoadCallback callback, AdPosition adPosition) {
        notifyLoadFailed(callback, "e101", adConfigData);
    }

    @Override
    public void loadRewardAd(Context context, String posId, AdConfigData adConfigData, int type, boolean isFullScreen, JJAdManager.AdLoadListener loadListener, AdPosition adPosition) {
        notifyLoadFailed(loadListener, "e101", adConfigData);
    }

    @Override
    public void loadSplashAd(Activity activity, String posId, ViewGroup containerView, AdConfigData adConfigData, JJAdManager.LoadSplashListener loadSplashListener, boolean finishOnJump, AdPosition adPosition) {
        // Checks run in order: an unusable config, then a missing or empty app list, both
        // answering e102; only after these is SDK absence reported as e100.
        if (!isConfigAvailable(adConfigData)) {
            notifySplashFailed(activity, loadSplashListener, "e102");
            return;
        }
        if (AdConfigManager.getZhitouAdNeedAppList() == null ||
                AdConfigManager.getZhitouAdNeedAppList().size() <= 0){
            notifySplashFailed(activity, loadSplashListener, "e102");
            return;
        }
        if (isSdkSupported) {
            // Initialises lazily on the first splash request; later calls are no-ops.
            initSdk(activity, adConfigData);
            AdPartnerHandler handler = handlers.get(adConfigData.partnerPosId);
            ZhitouSplashAd splashAd;
            // A missing entry (null) also fails instanceof, so a new handler is created and stored
            // under the partner position id.
            if (handler instanceof ZhitouSplashAd) {
                splashAd = (ZhitouSplashAd) handler;
            } else {
                splashAd = new ZhitouSplashAd(activity);
                handlers.put(adConfigData.partnerPosId, splashAd);
            }
            splashAd.loadSplashAd(activity, posId, adConfigData, containerView, loadSplashListener, finishOnJump, adPosition);
        } else {
            notifySplashFailed(activity, loadSplashListener, "e100");
        }
    }

    @Override
    public void onResume(String posId) {
        AdLog.d("JJZhitouAdManager", "onResume adId= " + posId);
        // The double cast through raw List is unchecked, and an entry must exist for posId because
        // the list is iterated directly. Partner positions with no stored handler are skipped.
        List<AdConfigData> list = (List<AdConfigData>) (List) AdConfigManager.getAdConfigMap().get(posId);
        for (AdConfigData config : list) {
            String partnerPosId = config.partnerPosId;
            AdPartnerHandler handler = handlers.get(partnerPosId);
            if (handler != null) {
                handler.onResume();
            }
        }
    }

    @Override
    public void onPause(String posId) {
        AdLog.d("JJZhitouAdManager", "onPause adId= " + posId);
        List<AdConfigData> list = (List<AdConfigData>) (List) AdConfigManager.getAdConfigMap().get(posId);
        for (AdConfigData config : list) {
            String partnerPosId = config.partnerPosId;
            AdPartnerHandler handler = handlers.get(partnerPosId);
            if (handler != null) {
                handler.onPause();
            }
        }
    }

    @Override
    public void onDestroy(String posId) {
        AdLog.d("JJZhitouAdManager", "onDestroy adId= " + posId);
        List<AdConfigData> list = (List<AdConfigData>) (List) AdConfigManager.getAdConfigMap().get(posId);
        for (AdConfigData config : list) {
            String partnerPosId = config.partnerPosId;
            AdPartnerHandler handler = handlers.get(partnerPosId);
            if (handler != null) {
                handler.onDestroy();
                // Removing the entry makes the next loadSplashAd for this partner position build a
                // fresh ZhitouSplashAd.
                handlers.remove(partnerPosId);
            }
        }
    }
}
