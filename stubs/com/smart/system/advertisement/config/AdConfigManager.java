// Stand-in for the maker's ad SDK (com.smart.system.advertisement.config), which can't be had: the ad ids' partner
// slots, which the real SDK fetches from its server. The stand-in has no ads, so it has no slots.
package com.smart.system.advertisement.config;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AdConfigManager {
    private static final AdConfigManager INSTANCE = new AdConfigManager();

    public static AdConfigManager getInstance() {
        return INSTANCE;
    }

    public List<AdConfigData> get(String adId) {
        return Collections.emptyList();
    }

    public static Map<String, List<AdConfigData>> getAdConfigMap() {
        return Collections.emptyMap();
    }

    public static List<String> getZhitouAdNeedAppList() {
        return Collections.emptyList();
    }
}
