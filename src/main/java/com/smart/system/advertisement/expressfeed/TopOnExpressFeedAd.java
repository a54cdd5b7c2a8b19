/*
 * Loads TopOn native express feed ads and turns them into ad views for the rest of the SDK.
 * loadExpressListAd first tries the shared ad cache and otherwise calls loadAdFromPartner, which
 * records each request and its internal-preload flag on two parallel lists, then either reuses an
 * ad the single ATNative already holds or issues a network request. The synchronous path and the
 * ATNative listener both pop the newest entry from each list, report the outcome, and pass the ad
 * to loadAdViews, which either caches it or wraps it in an ExpressFeedAdView and delivers it.
 * Views handed out are tracked weakly so onPause, onResume and onDestroy can forward lifecycle
 * events to them.
 */
package com.smart.system.advertisement.expressfeed;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.smart.system.advertisement.AdBaseView;
import com.smart.system.advertisement.AdCache;
import com.smart.system.advertisement.AdLoadParams;
import com.smart.system.advertisement.AdPartnerHandler;
import com.smart.system.advertisement.AdPosition;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.advertisement.config.AdConfigData;
import com.smart.system.advertisement.expressfeed.view.ExpressFeedAdView;
import com.smart.system.advertisement.log.AdLog;
import com.smart.system.advertisement.report.AdReporter;
import com.smart.system.advertisement.utils.density.DensityUtil;
import com.smart.system.advertisement.utils.screen.ScreenSizeUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class TopOnExpressFeedAd extends AdPartnerHandler<NativeAd> {

    private static final String TAG = "c";
    /**
     * Views delivered to callers, held weakly so they can be collected once the host drops them;
     * the lifecycle methods walk this list.
     */
    List<WeakReference<AdBaseView>> cachedViews = Collections.synchronizedList(new LinkedList<WeakReference<AdBaseView>>());
    /**
     * Pending requests used as a stack: each loadAdFromPartner call pushes one, and each result
     * removes the last. It must stay the same length as internalPreLoadFlags so both pops refer to
     * the same request.
     */
    List<AdLoadParams> adRequests = new ArrayList<>();
    /**
     * Internal-preload flag of each pending request, pushed and popped in step with adRequests.
     */
    List<Boolean> internalPreLoadFlags = new ArrayList<>();
    private Context context;
    private boolean destroyed = false;
    private ATNative atNative;
    /**
     * Preload flag of the most recent loadAdFromPartner call; the listener reads this field rather
     * than a per-request value.
     */
    private boolean preLoad = false;
    /**
     * Context of the latest network request, held weakly so an Activity is not kept alive while
     * TopOn is loading.
     */
    private WeakReference<Context> requestContext;


    public TopOnExpressFeedAd(Context context) {
        AdLog.debug(TAG, "MyTTExpressFeedAd");
        destroyed = false;
        // Only the application context is kept, so the handler does not hold an Activity past its
        // lifetime.
        this.context = context.getApplicationContext();
    }

    @Override
    public void onPause() {
        AdLog.debug(TAG, "onPause ->");
        if (!cachedViews.isEmpty()) {
            for (WeakReference<AdBaseView> ref : cachedViews) {
                if (ref != null) {
                    AdLog.debug(TAG, "onDestroy call");
                    AdBaseView view = ref.get();
                    if (view != null) {
                        view.onPause();
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        AdLog.debug(TAG, "onDestroy ->");
        // Marks the handler so results that arrive later are cached and reported with type 3
        // instead of being shown.
        destroyed = true;
        if (atNative != null) {
            // Detaching the listeners and dropping the ATNative means the next load builds a fresh
            // instance with a new listener.
            atNative.setAdListener(null);
            atNative.setAdSourceStatusListener(null);
            atNative = null;
        }

        if (!cachedViews.isEmpty()) {
            for (WeakReference<AdBaseView> ref : cachedViews) {
                if (ref != null) {
                    AdLog.debug(TAG, "onDestroy call");
                    AdBaseView view = ref.get();
                    if (view != null) {
                        view.onDestroy();
                    }
                    ref.clear();
                }
            }
            cachedViews.clear();
        }

        // Pending requests lose their listeners and both stacks are emptied together, so a later
        // load starts with them aligned.
        if (!adRequests.isEmpty()) {
            for (AdLoadParams request : adRequests) {
                request.setListener(null);
            }
            adRequests.clear();
        }
        internalPreLoadFlags.clear();
    }

    public void loadExpressListAd(Context context, String codeId, int count, final AdConfigData config, final boolean preLoadAd, JJAdManager.AdLoadListener adLoadListener, AdPosition adSize) {
        AdLog.debug(TAG, "loadExpressListAd ->" + context);
        // Resets the destroyed mark, so a handler reused after onDestroy delivers ads to callers
        // again.
        destroyed = false;

        this.context = context.getApplicationContext();

        // A finishing Activity gets an immediate error with code "0" before any cache lookup or
        // network request.
        if (context instanceof Activity && JJAdManager.isDestroy(((Activity) context))) {
            if (adLoadListener != null) {
                adLoadListener.onLoadError(null, config, "0", "isDestory");
            }
            return;
        }

        // Cleared before the cache lookup so a user-facing load never inherits the preload flag of
        // an earlier call.
        this.preLoad = false;
        final AdLoadParams adRequest = new AdLoadParams.AdRequestBuilder()
                .setAdConfig(config)
                .setCodeId(codeId)
                .setAdPosition(adSize)
                .setListener(adLoadListener)
                .build();

        // served from the cache, no request to TopOn needed
        boolean adView = loadFromCache(context, count, config, adRequest);
        if (adView) {
            return;
        }
        AdLog.debug(TAG, "缓存没广告，从TopOn拿广告 ");
        // Both preload arguments are false, so this request is reported with type 3 and its result
        // is shown rather than cached.
        loadAdFromPartner(adRequest, context, count, false, false);
    }

    @Override
    public void loadAdFromPartner(final AdLoadParams adRequest, final Context context, final int count, final boolean preLoadAd, final boolean internalPreLoad) {
        // A width of 0 means unspecified and falls back to the shorter screen side converted to
        // dp. The height is kept as given.
        int width = adRequest.getAdPosition().getWidth() != 0 ? adRequest.getAdPosition().getWidth() : (int) (getMinWidth(context) / context.getResources().getDisplayMetrics().density);
        int height = adRequest.getAdPosition().getHeight();

        AdLog.debug(TAG, "loadAdFromParterner TopOn..preLoadAd" + preLoadAd + "internalPreLoad=" + internalPreLoad);
        // The request's position is replaced so later view binding sees the resolved width.
        adRequest.setAdPosition(new AdPosition.Builder().setWidth(width).setHeight(height).build());

        this.preLoad = preLoadAd;

        // preLoading is only ever set here; a plain user request leaves it unchanged. It is
        // cleared again on success or by onLoadFailed.
        if (preLoadAd) {
            this.preLoading = true;
        } else {
            if (internalPreLoad) {
                this.preLoading = true;
            }
        }

        onRequestStart();

        // Request report type: 1 for a caller preload, 2 for an internal preload, 3 for an
        // ordinary request.
        if (preLoadAd) {
            AdReporter.reportRequest(context, adRequest.getAdConfig(), adRequest.getCodeId(), 1);
        } else {
            if (internalPreLoad) {
                AdReporter.reportRequest(context, adRequest.getAdConfig(), adRequest.getCodeId(), 2);
            } else {
                AdReporter.reportRequest(context, adRequest.getAdConfig(), adRequest.getCodeId(), 3);
            }
        }

        // Both pushes must happen before any result handling, because the synchronous branch below
        // and the listener pop from these lists.
        internalPreLoadFlags.add(internalPreLoad);
        this.adRequests.add(adRequest);

        // If the existing ATNative already holds a loaded ad, it is used at once without a network
        // round trip.
        if (atNative != null) {
            NativeAd inCache = atNative.getNativeAd();
            if (inCache != null) {
                AdLog.debug(TAG, "topon NativeExpressAdLoad ->从TopOn获取大广告internalPreLoad");
                // Pops the flag pushed just above, since this branch settles the request
                // synchronously.
                boolean poped_internalPreLoad = internalPreLoadFlags.remove(internalPreLoadFlags.size() - 1);
                // Result report type: 3 if the handler was destroyed, else 2 for internal preload,
                // 1 for caller preload, and no type for an ordinary request.
                if (destroyed) {
                    AdReporter.reportResult(this.context, adRequest.getAdConfig(), adRequest.getCodeId(), true, "0", "success", getLoadDuration(), true, 3);
                } else {
                    if (poped_internalPreLoad) {
                        AdReporter.reportResult(this.context, adRequest.getAdConfig(), adRequest.getCodeId(), true, "0", "success", getLoadDuration(), true, 2);
                    } else {
                        if (preLoadAd) {
                            AdReporter.reportResult(this.context, adRequest.getAdConfig(), adRequest.getCodeId(), true, "0", "success", getLoadDuration(), true, 1);
                        } else {
                            AdReporter.reportResult(this.context, adRequest.getAdConfig(), adRequest.getCodeId(), true, "0", "success", getLoadDuration());
                        }
                    }
                }
                List<NativeAd> adViews = new ArrayList<>();
                adViews.add(inCache);

                if (adRequests != null && adRequests.size() > 0) {
                    AdLog.debug(TAG, "topon NativeExpressAdLoad ->从TopOn获取大广告adConfigWeakReferenceList=" + adRequests.size());
                    AdLoadParams adConfig1 = adRequests.remove(adRequests.size() - 1);
                    // this.preLoad was set to preLoadAd above, so this call gets the current
                    // request's preload flag.
                    loadAdViews(adViews, context, adConfig1, true, this.preLoad, poped_internalPreLoad);
                } else {
                    loadAdViews(adViews, context, adRequest, true, this.preLoad, poped_internalPreLoad);
                }
                return;
            }
        }

        requestContext = new WeakReference<>(context);
        // Only one ATNative is created per handler lifetime, so the listener's captured context
        // and adRequest come from the call that created it.
        if (atNative == null) {
            atNative = new ATNative(context, adRequest.getAdConfig().getPartnerPosId(), new ATNativeNetworkListener() {
                @Override
                public void onNativeAdLoaded() {
                    // Any successful load ends the preloading state, whichever request it answers.
                    preLoading = false;
                    NativeAd inCache = atNative.getNativeAd();
                    // Pops the newest pending request, so the ad is matched to the last request
                    // made rather than the first.
                    boolean popcode_position = internalPreLoadFlags.remove(internalPreLoadFlags.size() - 1);
                    if (adRequests != null && adRequests.size() > 0) {
                        AdLog.debug(TAG, "topon NativeExpressAdLoad ->从TopOn获取大广告adConfigWeakReferenceList=" + adRequests.size());
                        AdLoadParams adConfig1 = adRequests.remove(adRequests.size() - 1);
                        AdLog.debug(TAG, "topon NativeExpressAdLoad ->从TopOn获取大广告internalPreLoad=" + popcode_position + "adConfig1=" + adConfig1);

                        // An ad that is missing or not an express ad is treated as a failure with
                        // code "000".
                        if (inCache != null && inCache.isNativeExpress()) {
                            if (destroyed) {
                                AdReporter.reportResult(TopOnExpressFeedAd.this.context, adConfig1.getAdConfig(), adConfig1.getCodeId(), true, "0", "success", getLoadDuration(), true, 3);
                            } else {
                                if (popcode_position) {
                                    AdReporter.reportResult(TopOnExpressFeedAd.this.context, adConfig1.getAdConfig(), adConfig1.getCodeId(), true, "0", "success", getLoadDuration(), true, 2);
                                } else {
                                    if (preLoad) {
                                        AdReporter.reportResult(TopOnExpressFeedAd.this.context, adConfig1.getAdConfig(), adConfig1.getCodeId(), true, "0", "success", getLoadDuration(), true, 1);
                                    } else {
                                        AdReporter.reportResult(TopOnExpressFeedAd.this.context, adConfig1.getAdConfig(), adConfig1.getCodeId(), true, "0", "success", getLoadDuration());
                                    }
                                }
                            }
                            List<NativeAd> adViews = new ArrayList<>();
                            adViews.add(inCache);
                            // Prefers the latest request's context while it is still alive, else
                            // falls back to the application context.
                            Context current = requestContext.get();
                            loadAdViews(adViews, current != null ? current : TopOnExpressFeedAd.this.context, adConfig1, true, preLoad, popcode_position);
                        } else {
                            AdLog.debug(TAG, "onNativeExpressAdLoad --> empty datas");
                            onLoadFailed("000", "onNativeExpressAdLoad --> empty datas", context, adConfig1, preLoad, popcode_position);
                        }
                    } else {
                        AdLog.debug(TAG, "onNativeExpressAdLoad --> empty datas");
                        // With no pending request left, the failure is reported against the
                        // request captured when the ATNative was created.
                        onLoadFailed("0000", "onNativeExpressAdLoad --> adConfig empty datas", context, adRequest, preLoad, popcode_position);
                    }
                }

                @Override
                public void onNativeAdLoadFail(AdError adError) {
                    AdLog.debug(TAG, "topnon onError -> code= " + adError.getCode() + ", msg= " + adError.getFullErrorInfo());
                    boolean popcode_position = internalPreLoadFlags.remove(internalPreLoadFlags.size() - 1);
                    if (adRequests != null && adRequests.size() > 0) {
                        AdLoadParams adConfig1 = adRequests.remove(adRequests.size() - 1);
                        onLoadFailed(adError.getCode(), adError.getFullErrorInfo(), TopOnExpressFeedAd.this.context, adConfig1, preLoad, popcode_position);
                    } else {
                        onLoadFailed(adError.getCode(), adError.getFullErrorInfo(), TopOnExpressFeedAd.this.context, adRequest, preLoad, popcode_position);
                    }
                }
            });
        }
        // Sizes are passed to TopOn in pixels; the position values are in dp and are converted
        // with DensityUtil.dp2px.
        Map<String, Object> localExtras = new HashMap<>();
        localExtras.put("key_width", DensityUtil.dp2px(context, width));
        localExtras.put("key_height", DensityUtil.dp2px(context, height));

        // These extras are added only when the matching network adapter class is present at
        // runtime.
        if(ReflectUtils.hasClass("com.anythink.network.toutiao.TTATConst")){
            localExtras.put("tt_image_height", 0);
        }

        if(ReflectUtils.hasClass("com.qq.e.ads.nativ.ADSize")){
            localExtras.put("gdtad_height", -2);
        }

        AdLog.debug(TAG, "LoadexpressfromTop ....."+DensityUtil.dp2px(context, width)+"h="+DensityUtil.dp2px(context, height));
        atNative.setLocalExtra(localExtras);
        atNative.makeAdRequest();
    }

    /**
     * Reports a failed load with the same type rules as a success, then decides who is told about
     * it.
     */
    private void onLoadFailed(String code, String message, Context context, AdLoadParams adRequest, boolean preLoad, boolean popcode_position) {

        if (destroyed) {
            AdReporter.reportResult(context, adRequest.getAdConfig(), adRequest.getCodeId(), false, String.valueOf(code), message, getLoadDuration(), true, 3);
        } else {
            if (popcode_position) {
                AdReporter.reportResult(context, adRequest.getAdConfig(), adRequest.getCodeId(), false, String.valueOf(code), message, getLoadDuration(), true, 2);
            } else {
                if (preLoad) {
                    AdReporter.reportResult(context, adRequest.getAdConfig(), adRequest.getCodeId(), false, String.valueOf(code), message, getLoadDuration(), true, 1);
                } else {
                    AdReporter.reportResult(context, adRequest.getAdConfig(), adRequest.getCodeId(), false, String.valueOf(code), message, getLoadDuration());
                }
            }
        }

        // Only preload requests clear preLoading here, since only they set it.
        if (preLoad || popcode_position)
            preLoading = false;

        // A caller preload is notified with false as the first argument; an ordinary request gets
        // null; an internal preload notifies nobody.
        if (preLoad) {
            if (adRequest.getListener() != null) {
                adRequest.getListener().onLoadError(false, adRequest.getAdConfig(), String.valueOf(code), message);
            }
        } else {
            if (!popcode_position) {
                if (adRequest.getListener() != null) {
                    adRequest.getListener().onLoadError(null, adRequest.getAdConfig(), String.valueOf(code), message);
                }

                // Ordinary requests hand the failure to handleLoadFailure unless the handler has
                // been destroyed.
                if (!destroyed) {
                    handleLoadFailure(context, adRequest, preLoading);
                }
            }
        }
    }

    @Override
    public void loadAdViews(List<NativeAd> expressAdViews, final Context context, final AdLoadParams adRequest, boolean cache_load, boolean preLoadAd, boolean internalPreLoad) {
        List<AdBaseView> adViews = new ArrayList<>();
        for (NativeAd expressAdView : expressAdViews) {
            // preloaded or late results go into the cache instead of being shown
            if (destroyed || preLoadAd || internalPreLoad) {
                putCache(adRequest.getAdConfig(), expressAdView);
                continue;
            }

            AdBaseView adView = createAdView(context, adRequest, expressAdView);
            if (adView != null) {
                // Ads fetched from TopOn are marked as not from the cache; every call in this
                // class passes true here.
                if (cache_load) {
                    adView.setUseCache(false);
                } else {
                    adView.setUseCache(true);
                }

                adViews.add(adView);
                // Delivered views are tracked so lifecycle events reach them later.
                cachedViews.add(new WeakReference<>(adView));
                AdLog.debug(TAG, "on ExpFeedAdLoaded: successend");
            }
        }
        AdLog.debug(TAG, "topon loadAdView: successend");
        // Called even when the list is empty, for example when every ad went to the cache or no
        // view could be created.
        deliverAdViews(context, adRequest, preLoadAd, adViews, null, internalPreLoad, destroyed);
    }


    /**
     * Returns null when context is null, which loadAdViews skips.
     */
    public ExpressFeedAdView createAdView(Context context, AdLoadParams adRequest, NativeAd expressAdView) {
        if (context == null) {
            AdLog.debug(TAG, "context is null");
            return null;
        }
        return new ExpressFeedAdView(context, adRequest.getAdConfig(), adRequest.getCodeId()).bind(expressAdView, adRequest, adRequest.getAdPosition());
    }


    @Override
    public void putCache(AdConfigData adConfigData, NativeAd view) {
        AdLog.debug(TAG, "putCached..，放入缓存");
        // The entry is keyed by the partner position id and expires after getCacheExpireTime.
        AdCache.put(new AdCache.CacheEntry<NativeAd>(view, adConfigData.partnerPosId, getCacheExpireTime()) {
            @Override
            public void onExpired() {
                AdLog.debug(TAG, "缓存超时，清楚一个缓存数据");
                if (getData() != null && getData() instanceof NativeAd) {
                    AdLog.debug(TAG, "缓存超时，清楚一个缓存穿山甲数据");
                    // An expired native ad is destroyed so its resources are released rather than
                    // left in the cache.
                    getData().destory();
                }
            }
        }, adConfigData);
    }

    /**
     * Returns the shorter screen side in pixels, so portrait and landscape give the same fallback
     * width.
     */
    private int getMinWidth(Context context) {
        int width = ScreenSizeUtil.getScreenWidth(context);
        int height = ScreenSizeUtil.getScreenHeight(context);
        int min = Math.min(width, height);
        AdLog.debug(TAG, "min width = " + min);
        return min;
    }


    @Override
    public void onResume() {
        AdLog.debug(TAG, "onResume ->");
        if (!cachedViews.isEmpty()) {
            for (WeakReference<AdBaseView> ref : cachedViews) {
                if (ref != null) {
                    AdLog.debug(TAG, "onDestroy call");
                    AdBaseView view = ref.get();
                    if (view != null) {
                        view.onResume();
                    }
                }
            }
        }
    }
}
