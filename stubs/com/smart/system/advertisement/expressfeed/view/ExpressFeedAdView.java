// Stand-in for the maker's ad SDK (com.smart.system.advertisement.expressfeed.view), which can't be had: the view
// of one TopOn express feed ad. The TopOn stand-in loads none, so none is ever bound.
package com.smart.system.advertisement.expressfeed.view;

import android.content.Context;

import com.anythink.nativead.api.NativeAd;
import com.smart.system.advertisement.AdBaseView;
import com.smart.system.advertisement.AdLoadParams;
import com.smart.system.advertisement.AdPosition;
import com.smart.system.advertisement.config.AdConfigData;

public class ExpressFeedAdView extends AdBaseView<NativeAd> {
    public ExpressFeedAdView(Context context, AdConfigData config, String fromId) {
        super(context, null, 0, 0);
        mAdConfigData = config;
        mFromId = fromId;
    }

    public ExpressFeedAdView bind(NativeAd ad, AdLoadParams params, AdPosition position) {
        setPartnerAd(ad);
        return this;
    }
}
