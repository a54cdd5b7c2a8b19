// Stand-in for the maker's ad SDK (com.smart.system.advertisement.config), which can't be had: one partner slot of
// an ad id, as the partner managers read it.
package com.smart.system.advertisement.config;

public class AdConfigData {
    public String adId;
    public String partnerName;
    public String partnerAppId;
    public String partnerPosId;
    private int partnerType;

    public String getPartnerPosId() {
        return partnerPosId;
    }

    public int getPartnerType() {
        return partnerType;
    }
}
