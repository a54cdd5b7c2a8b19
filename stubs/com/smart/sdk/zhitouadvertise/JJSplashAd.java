// Stand-in for the maker's direct-sale ad SDK (com.smart.sdk.zhitouadvertise), which can't be had: a loaded splash ad.
// The stand-in never loads one.
package com.smart.sdk.zhitouadvertise;

import android.view.View;
import android.view.ViewGroup;

public interface JJSplashAd {
    void setSplashInteractionListener(AdInteractionListener listener);

    void showSplashView(ViewGroup container);

    interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
