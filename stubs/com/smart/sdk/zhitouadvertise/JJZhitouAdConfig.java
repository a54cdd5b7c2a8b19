// Stand-in for the maker's direct-sale ad SDK (com.smart.sdk.zhitouadvertise), which can't be had: its start settings.
package com.smart.sdk.zhitouadvertise;

import java.util.List;

public class JJZhitouAdConfig {
    public static class Builder {
        public Builder setChannel(String channel) {
            return this;
        }

        public Builder setZhitouAdNeedAppList(List<String> appList) {
            return this;
        }

        public JJZhitouAdConfig build() {
            return new JJZhitouAdConfig();
        }
    }
}
