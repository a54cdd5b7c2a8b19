// Stand-in for the maker's ad SDK (com.smart.system.advertisement), which can't be had: the cache of preloaded
// partner ads. The stand-in keeps none: an ad put here is released at once through its entry's onExpired().
package com.smart.system.advertisement;

import com.smart.system.advertisement.config.AdConfigData;

public class AdCache {
    public static <T> void put(CacheEntry<T> entry, AdConfigData config) {
        entry.onExpired();
    }

    public abstract static class CacheEntry<T> {
        private final T data;
        private final String key;
        private final long ttl;

        public CacheEntry(T data, String key, long ttl) {
            this.data = data;
            this.key = key;
            this.ttl = ttl;
        }

        public T getData() {
            return data;
        }

        public abstract void onExpired();
    }
}
