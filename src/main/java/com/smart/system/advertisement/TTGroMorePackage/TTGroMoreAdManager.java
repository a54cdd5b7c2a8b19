/*
 * Routes banner, feed, interstitial, draw, reward and splash requests to per-position handlers
 * that drive the TT GroMore SDK. Most requests check, in order, for an Activity (e101), a valid
 * config (e102), the SDK being present (e100) and a suitable partner type (e102). A request that
 * passes starts SDK init, then gets or creates a handler in viewCache keyed by partnerPosId. Feed
 * preload and splash defer that step to an init callback. The lifecycle methods reach the same
 * handlers through the positions configured for an ad id.
 */
package com.smart.system.advertisement.TTGroMorePackage;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.smart.system.advertisement.AdLoadParams;
import com.smart.system.advertisement.AdPartnerHandler;
import com.smart.system.advertisement.AdPosition;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.advertisement.config.AdConfigData;
import com.smart.system.advertisement.config.AdConfigManager;
import com.smart.system.advertisement.log.AdLog;
import com.smart.system.advertisement.base.AdManagerBase;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

//聚合模式
public class TTGroMoreAdManager extends AdManagerBase {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * manager to other threads.
     */
    private static volatile TTGroMoreAdManager instance = null;
    /**
     * Both flags are set once by the private constructor and never change afterwards.
     * ttSdkSupported gates every load path.
     */
    private boolean ttSdkSupported;
    private boolean baiduSdkSupported;

    /**
     * Creates the singleton lazily. The second null check inside the lock stops two threads that
     * both saw null from each building an instance.
     */
    public static TTGroMoreAdManager getInstance() {
        if (instance == null) {
            synchronized (TTGroMoreAdManager.class) {
                if (instance == null)
                    instance = new TTGroMoreAdManager();
            }
        }
        return instance;
    }

    /**
     * Returns the instance without creating it, so the result is null until getInstance has run
     * once.
     */
    public static TTGroMoreAdManager getCachedInstance() {
        return instance;
    }

    /**
     * Probing both SDKs here detects a missing one once, not on every request. Only the TT result
     * is logged.
     */
    private TTGroMoreAdManager() {
        ttSdkSupported = isTtSdkAvailable();
        baiduSdkSupported = isBaiduSdkAvailable();
        AdLog.debug("TTGroMoreAdManager", "mIsSupportTTSdk = " + ttSdkSupported);
    }

    /**
     * Reads a static field of TTAdSdk and discards the value. Returns true when the read completes
     * and false when it throws an Exception or the class cannot be linked.
     */
    private boolean isTtSdkAvailable() {
        try {
            String version = TTAdSdk.BRANCH;
            return true;
        } catch (Exception | LinkageError e) {
            return false;
        }
    }

    /**
     * Uses the same probe as isTtSdkAvailable, against the Baidu SDK, but prints the stack trace
     * on failure. Its result is exposed only through isBaiduSupported.
     */
    private boolean isBaiduSdkAvailable() {
        try {
            //验证百度广告SDK是不是存在
            int isAllowedWiFi = MobadsPermissionSettings.a;
            return true;
        } catch (Exception | LinkageError e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Passes the application context, so an Activity given as the context is not handed to the SDK
     * holder. initConfig comes from AdManagerBase.
     */
    @Override
    public void initSdk(Context context, AdConfigData config) {
        //初始化穿山甲
        TTAdManagerHolder2.init(context.getApplicationContext(), config.partnerAppId, initConfig);
    }

    public boolean isBaiduSupported() {
        return baiduSdkSupported;
    }


    @Override
    public void getBannerAdView(Context context, String adId, AdConfigData config, JJAdManager.AdLoadCallback callback, AdPosition adPosition) {
        AdLog.debug("TTGroMoreAdManager", "getBannerAdView -> GroMore");
        // Banners need an Activity. Any other Context fails at once with e101, before the config
        // is examined.
        if (!(context instanceof Activity)) {
            notifyBannerFailed(callback, "e101", config);
            return;
        }
        Activity activity = (Activity) context;
        if (isBannerDataValid(config)) {
            if (ttSdkSupported) {
                // Only partner types 4 and 2 count as banners. For example, a valid config of type
                // 3 reaches the else branch and fails with e102.
                if (config.getPartnerType() == 4 || config.getPartnerType() == 2) {
                    // This is the only caller of createBannerAd, so isJrtt is false on every
                    // banner load from this manager.
                    createBannerAd(activity, config, adId, callback, adPosition, false);
                } else {
                    notifyBannerFailed(callback, "e102", config);
                }
            } else {
                notifyBannerFailed(callback, "e100", config);
            }
        } else {
            notifyBannerFailed(callback, "e102", config);
        }

    }

    @Override
    public void preLoadFeedAdView(Context context, AdLoadParams params, int reason) {
        AdLog.debug("TTGroMoreAdManager", "preLoadFeedAdView -> GroMore");
        // Unlike getFeedAdView, this accepts any Context. Every failure here reports code "0" and
        // "illegal data", including a missing SDK.
        if (isFeedDataValid(params.getConfig())) {
            if (ttSdkSupported) {
                if (params.getConfig().getPartnerType() == 2 || params.getConfig().getPartnerType() == 3) {
                    AdLog.debug("TTGroMoreAdManager", "EXPRESS ->");
                    // The preload waits for FeedInitListener, which posts FeedInitTask once init
                    // succeeds. Nothing is cached for this position when the method returns.
                    TTAdManagerHolder2.init(context, params.getConfig().partnerAppId, initConfig, new FeedInitListener(this, params, context));
                } else if (params.getConfig().getPartnerType() == 20) {
                    //原生广告
                    preLoadNativeDataFeedAd(context, params, reason);
                } else {
                    // When no preload listener is set, the rejection is silent.
                    if (params.getFeedPreloadListener() != null)
                        params.getFeedPreloadListener().onPreloadResult(false, params.getConfig(), "0", "illegal data");
                }
            } else {
                if (params.getFeedPreloadListener() != null)
                    params.getFeedPreloadListener().onPreloadResult(false, params.getConfig(), "0", "illegal data");
            }
        } else {
            if (params.getFeedPreloadListener() != null)
                params.getFeedPreloadListener().onPreloadResult(false, params.getConfig(), "0", "illegal data");
        }
    }


    @Override
    public void getFeedAdView(Context context, String adId, AdConfigData config, int count, boolean isAutoRefresh, JJAdManager.AdLoadListener callback, AdPosition adPosition) {
        AdLog.debug("TTGroMoreAdManager", "getFeedAdView -> GroMore");
        if (!(context instanceof Activity)) {
            notifyFeedFailed(callback, "e101", config);
            return;
        }
        Activity activity = (Activity) context;
        if (isFeedDataValid(config)) {
            if (ttSdkSupported) {
                // 纯模板类型
                if (config.getPartnerType() == 2 || config.getPartnerType() == 3) {
                    AdLog.debug("TTGroMoreAdManager", "EXPRESS ->");
                    // Types 2 and 3 share the express FeedAdView. Type 20 goes to
                    // NativeFeedAdView, and any other type fails with e102.
                    loadFeedAd(activity, config, adId, config.adId, count, isAutoRefresh, callback, adPosition);
                } else if (config.getPartnerType() == 20) {
                    //原生广告
                    loadNativeFeedAd(activity, config, adId, config.adId, count, isAutoRefresh, callback, adPosition);
                } else {
                    notifyFeedFailed(callback, "e102", config);
                }
            } else {
                notifyFeedFailed(callback, "e100", config);
            }
        } else {
            notifyFeedFailed(callback, "e102", config);
        }
    }

    @Override
    public void getInterstitialAdView(Context context, String adId, AdConfigData config, JJAdManager.AdLoadCallback callback, AdPosition adPosition) {
        AdLog.debug("TTGroMoreAdManager", "getInterstitialAdView -> GroMore");
        if (!(context instanceof Activity)) {
            notifyInterstitialFailed(callback, "e101", config);
            return;
        }

        Activity activity = (Activity) context;
        if (isInterstitialDataValid(config)) {
            if (ttSdkSupported) {
                // Interstitials accept only partner type 7.
                if (config.getPartnerType() == 7) {
                    loadInterstitialAd(activity, config, adId, callback, adPosition);
                } else {
                    notifyInterstitialFailed(callback, "e102", config);
                }
            } else {
                notifyInterstitialFailed(callback, "e100", config);
            }
        } else {
            notifyInterstitialFailed(callback, "e102", config);
        }
    }

    @Override
    public void getDrawAdView(Context context, String adId, AdConfigData config, int count, JJAdManager.DrawAdEventListener callback, AdPosition adPosition) {
        if (!(context instanceof Activity)) {
            notifyDrawFailed(callback, "e101", config);
            return;
        }

        if (isDrawDataValid(config)) {
            if (ttSdkSupported) {
                // Draw ads accept only partner type 2. The Activity check at the top is what makes
                // loadDrawAd's casts hold.
                if (config.getPartnerType() == 2) {
                    loadDrawAd(context, adId, config, count, callback, adPosition);
                } else {
                    notifyDrawFailed(callback, "e102", config);
                }
            } else {
                notifyDrawFailed(callback, "e100", config);
            }
        } else {
            notifyDrawFailed(callback, "e102", config);
        }
    }

    @Override
    public void preLoadInterstitialAd(Context context, AdLoadParams params, int count) {
        // Codes differ by cause: "0" for a non-Activity context or a wrong partner type, "e100"
        // for a missing SDK, "e102" for an invalid config.
        if (!(context instanceof Activity)) {
            if (params.getInterstitialPreloadListener() != null)
                params.getInterstitialPreloadListener().onPreloadResult(false, params.getConfig(), "0", "context is not activity");
            return;
        }
        Activity activity = (Activity) context;
        if (isInterstitialDataValid(params.getConfig())) {
            if (ttSdkSupported) {
                if (params.getConfig().getPartnerType() == 7) {
                    // Init starts without a listener and the preload follows straight away, unlike
                    // the feed preload, which waits for the init callback.
                    TTAdManagerHolder2.init(activity, params.getConfig().partnerAppId, initConfig);
                    AdPartnerHandler adPartnerHandler = viewCache.get(params.getConfig().partnerPosId);
                    InterstitialAdView interstitialAdView;
                    // Caching the preloaded InterstitialAdView lets a later getInterstitialAdView
                    // for the same position find and reuse it through loadInterstitialAd.
                    if (adPartnerHandler instanceof InterstitialAdView) {
                        interstitialAdView = (InterstitialAdView) adPartnerHandler;
                    } else {
                        interstitialAdView = new InterstitialAdView(activity);
                        viewCache.put(params.getConfig().partnerPosId, interstitialAdView);
                    }
                    interstitialAdView.preload(context, params);

                } else {
                    if (params.getInterstitialPreloadListener() != null)
                        params.getInterstitialPreloadListener().onPreloadResult(false, params.getConfig(), "0", "illegal data");
                }
            } else {
                if (params.getInterstitialPreloadListener() != null)
                    params.getInterstitialPreloadListener().onPreloadResult(false, params.getConfig(), "e100", "illegal data");
            }
        } else {
            if (params.getInterstitialPreloadListener() != null)
                params.getInterstitialPreloadListener().onPreloadResult(false, params.getConfig(), "e102", "illegal data");
        }

    }

    @Override
    public void loadSplashAd(Activity activity, String adId, ViewGroup container, AdConfigData config, JJAdManager.LoadSplashListener callback, boolean pauseFastPreload, AdPosition adPosition) {
        // Splash has no Activity check because it already receives an Activity, and no
        // partner-type check.
        if (isSplashDataValid(config)) {
            if (ttSdkSupported) {
                // The handler is read before init and stored in SplashInitListener. SplashInitTask
                // uses that stored value, so an entry added between now and the callback is not
                // seen.
                AdPartnerHandler handler = viewCache.get(config.partnerPosId);
                TTAdManagerHolder2.init(activity, config.partnerAppId, initConfig,
                        new SplashInitListener(this, handler, activity, config, adId, container, callback, pauseFastPreload, adPosition));
            } else {
                notifySplashFailed(activity, callback, "e100");
            }
        } else {
            notifySplashFailed(activity, callback, "e102");
        }
    }

    @Override
    public void showSplashEyeView(Activity activity, AdConfigData config) {
        AdLog.debug("TTGroMoreAdManager", "showSplashEyeView.." + config);
        // Only a partnerName of exactly "TTGM" can show the eye view. Any other name, an invalid
        // config or a missing SDK returns with no callback.
        if (config.partnerName.equals("TTGM")) {
            if (isSplashDataValid(config)) {
                if (ttSdkSupported) {
                    TTAdManagerHolder2.init(activity, config.partnerAppId, initConfig);
                    new SplashEyeView().show(activity);
                }
            }

        }
    }

    @Override
    public void showRewardAd(Context context, String adId, AdConfigData config, JJAdManager.AdFailCallback callback, boolean autoClose) {
        AdLog.debug("TTGroMoreAdManager", "showRewardAd -> GroMore");
        if (!(context instanceof Activity)) {
            notifyRewardFailed(callback, "e101", config);
            return;
        }
        Activity activity = (Activity) context;
        if (isRewardDataValid(config)) {
            if (ttSdkSupported) {
                // Reward ads accept only partner type 6.
                if (config.getPartnerType() == 6) {
                    loadRewardAd(activity, adId, config, callback, autoClose);
                } else {
                    notifyRewardFailed(callback, "e102", config);
                }
            } else {
                notifyRewardFailed(callback, "e100", config);
            }
        } else {
            notifyRewardFailed(callback, "e102", config);
        }
    }

    @Override
    public void onDestroy(String adId) {
        AdLog.debug("TTGroMoreAdManager", "onDestroy adId= " + adId);
        // An ad id maps to a list of configs, each naming a position. Every position with a cached
        // handler is destroyed.
        List<AdConfigData> list = (List<AdConfigData>) (List) AdConfigManager.getInstance().get(adId);
        for (AdConfigData data : list) {
            AdPartnerHandler handler = viewCache.get(data.partnerPosId);
            if (handler != null) {
                handler.onDestroy();
                // Removing the destroyed handler makes the next request for this position build a
                // new one instead of reusing it.
                viewCache.remove(data.partnerPosId);
            }
        }
    }

    @Override
    public void onResume(String adId) {
        AdLog.debug("TTGroMoreAdManager", "onResume adId= " + adId);
        List<AdConfigData> list = (List<AdConfigData>) (List) AdConfigManager.getInstance().get(adId);
        // Resume and pause only forward to cached handlers and leave the cache as it is. Positions
        // that were never loaded are skipped.
        for (AdConfigData data : list) {
            AdPartnerHandler adPartnerHandler = viewCache.get(data.partnerPosId);
            if (adPartnerHandler != null) {
                adPartnerHandler.onResume();
            }
        }
    }

    @Override
    public void onPause(String adId) {
        AdLog.debug("TTGroMoreAdManager", "onPause adId= " + adId);
        List<AdConfigData> list = (List<AdConfigData>) (List) AdConfigManager.getInstance().get(adId);
        for (AdConfigData data : list) {
            AdPartnerHandler adPartnerHandler = viewCache.get(data.partnerPosId);
            if (adPartnerHandler != null) {
                adPartnerHandler.onPause();
            }
        }
    }

    /**
     * Holds one handler per partnerPosId, shared by every ad kind and by the init tasks through
     * package access. A lookup that finds a handler of another type replaces it. As a WeakHashMap,
     * an entry can drop once its key string is no longer strongly referenced, and the next request
     * then creates a new handler.
     */
    Map<String, AdPartnerHandler> viewCache = new WeakHashMap<>();

    private void createBannerAd(Activity activity, AdConfigData config, String adId,
                                JJAdManager.AdLoadCallback callback, AdPosition adPosition, boolean isJrtt) {
        // Init is started on each banner load with the application context, before the cache
        // lookup.
        TTAdManagerHolder2.init(activity.getApplicationContext(), config.partnerAppId, initConfig);
        AdPartnerHandler adPartnerHandler = viewCache.get(config.partnerPosId);
        // A cached handler is reused only if it is a BannerAdView. Otherwise a new one overwrites
        // the entry before loading.
        if (adPartnerHandler instanceof BannerAdView) {
            ((BannerAdView) adPartnerHandler).loadBannerAd(activity, adId, config, callback, adPosition, isJrtt);
        } else {
            BannerAdView bannerAdView = new BannerAdView(activity);
            viewCache.put(config.partnerPosId, bannerAdView);
            bannerAdView.loadBannerAd(activity, adId, config, callback, adPosition, isJrtt);
        }
    }

    private void preLoadNativeDataFeedAd(Context context, AdLoadParams params, int reason) {
        AdLog.debug("TTGroMoreAdManager", "preLoadNativeDataFeedAd ->");
        // Native preload follows the same deferred path as the express one, through
        // NativeFeedInitListener and NativeFeedInitTask.
        TTAdManagerHolder2.init(context, params.getConfig().partnerAppId, initConfig, new NativeFeedInitListener(this, params, context));
    }

    private void loadFeedAd(Activity activity, AdConfigData config, final String adId, String feedId, int count, boolean isAutoRefresh,
                            JJAdManager.AdLoadListener callback, AdPosition adPosition) {
        TTAdManagerHolder2.init(activity, config.partnerAppId, initConfig);
        AdPartnerHandler adPartnerHandler = viewCache.get(config.partnerPosId);
        // Get-or-create for express feeds. A NativeFeedAdView cached under the same id is
        // replaced, and the reverse holds in loadNativeFeedAd.
        if (adPartnerHandler instanceof FeedAdView) {
            ((FeedAdView) adPartnerHandler).loadFeedAd(activity, adId, count, config, isAutoRefresh, callback, adPosition);
        } else {
            FeedAdView feedAdView = new FeedAdView(activity);
            viewCache.put(config.partnerPosId, feedAdView);
            feedAdView.loadFeedAd(activity, adId, count, config, isAutoRefresh, callback, adPosition);
        }
    }

    private void loadNativeFeedAd(Activity activity, AdConfigData config, final String adId, String feedId, int count, boolean isAutoRefresh,
                                  JJAdManager.AdLoadListener callback, AdPosition adPosition) {
        TTAdManagerHolder2.init(activity, config.partnerAppId, initConfig);
        AdPartnerHandler adPartnerHandler = viewCache.get(config.partnerPosId);
        if (adPartnerHandler instanceof NativeFeedAdView) {
            ((NativeFeedAdView) adPartnerHandler).loadFeedAd(activity, adId, count, config, isAutoRefresh, callback, adPosition);
        } else {
            NativeFeedAdView nativeFeedAdView = new NativeFeedAdView(activity);
            viewCache.put(config.partnerPosId, nativeFeedAdView);
            nativeFeedAdView.loadFeedAd(activity, adId, count, config, isAutoRefresh, callback, adPosition);
        }
    }

    private void loadInterstitialAd(Activity activity, AdConfigData config, String adId, JJAdManager.AdLoadCallback callback, AdPosition adPosition) {
        TTAdManagerHolder2.init(activity, config.partnerAppId, initConfig);
        AdPartnerHandler adPartnerHandler = viewCache.get(config.partnerPosId);
        if (adPartnerHandler instanceof InterstitialAdView) {
            ((InterstitialAdView) adPartnerHandler).loadInterstitialAd(activity, adId, config, callback, adPosition);
        } else {
            InterstitialAdView interstitialAdView = new InterstitialAdView(activity);
            viewCache.put(config.partnerPosId, interstitialAdView);
            interstitialAdView.loadInterstitialAd(activity, adId, config, callback, adPosition);
        }
    }

    private void loadDrawAd(Context context, String adId, AdConfigData config, int count,
                            JJAdManager.DrawAdEventListener callback, AdPosition adPosition) {
        TTAdManagerHolder2.init(context, config.partnerAppId, initConfig);
        AdPartnerHandler adPartnerHandler = viewCache.get(config.partnerPosId);
        // The handler is built with the plain Context, while loading casts it to Activity, which
        // getDrawAdView has already checked.
        if (adPartnerHandler instanceof DrawAdView) {
            ((DrawAdView) adPartnerHandler).loadDrawAd((Activity) context, adId, 1, config, callback, adPosition);
        } else {
            DrawAdView drawAdView = new DrawAdView(context);
            viewCache.put(config.partnerPosId, drawAdView);
            drawAdView.loadDrawAd((Activity) context, adId, 1, config, callback, adPosition);
        }
    }

    private void loadRewardAd(Activity activity, String adId, AdConfigData config,
                              JJAdManager.AdFailCallback callback, boolean autoClose) {
        TTAdManagerHolder2.init(activity, config.partnerAppId, initConfig);
        AdPartnerHandler adPartnerHandler = viewCache.get(config.partnerPosId);
        // Rewards use the same get-or-create step, and autoClose passes through untouched.
        if (adPartnerHandler instanceof RewardAdView) {
            ((RewardAdView) adPartnerHandler).loadRewardAd(activity, adId, config, callback, autoClose);
        } else {
            RewardAdView rewardAdView = new RewardAdView(activity);
            viewCache.put(config.partnerPosId, rewardAdView);
            rewardAdView.loadRewardAd(activity, adId, config, callback, autoClose);
        }
    }
}
