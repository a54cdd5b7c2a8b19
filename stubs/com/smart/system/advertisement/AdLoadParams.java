// Stand-in for the maker's ad SDK (com.smart.system.advertisement), which can't be had: one ad request as a
// partner handler carries it (slot config, code id, size, listener). Nothing sets the preload listeners.
package com.smart.system.advertisement;

import com.smart.system.advertisement.config.AdConfigData;

public class AdLoadParams {
    private AdConfigData adConfig;
    private String codeId;
    private AdPosition adPosition;
    private JJAdManager.AdLoadListener listener;
    private PreloadListener feedPreloadListener;
    private PreloadListener interstitialPreloadListener;

    public AdConfigData getConfig() {
        return adConfig;
    }

    public AdConfigData getAdConfig() {
        return adConfig;
    }

    public String getCodeId() {
        return codeId;
    }

    public AdPosition getAdPosition() {
        return adPosition;
    }

    public void setAdPosition(AdPosition adPosition) {
        this.adPosition = adPosition;
    }

    public JJAdManager.AdLoadListener getListener() {
        return listener;
    }

    public void setListener(JJAdManager.AdLoadListener listener) {
        this.listener = listener;
    }

    public PreloadListener getFeedPreloadListener() {
        return feedPreloadListener;
    }

    public PreloadListener getInterstitialPreloadListener() {
        return interstitialPreloadListener;
    }

    public interface PreloadListener {
        void onPreloadResult(boolean success, AdConfigData config, String code, String message);
    }

    public static class AdRequestBuilder {
        private final AdLoadParams params = new AdLoadParams();

        public AdRequestBuilder setAdConfig(AdConfigData adConfig) {
            params.adConfig = adConfig;
            return this;
        }

        public AdRequestBuilder setCodeId(String codeId) {
            params.codeId = codeId;
            return this;
        }

        public AdRequestBuilder setAdPosition(AdPosition adPosition) {
            params.adPosition = adPosition;
            return this;
        }

        public AdRequestBuilder setListener(JJAdManager.AdLoadListener listener) {
            params.listener = listener;
            return this;
        }

        public AdLoadParams build() {
            return params;
        }
    }
}
