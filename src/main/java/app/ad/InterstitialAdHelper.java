/*
 * Shows an interstitial ad through the SDK wrapper, passing on the scene, the show count, the id
 * and the optional listener.
 */
package app.ad;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.utils.AppInfoUtil;
import com.smart.sdk.weather.ad.SDKInterstitialAdWrapper;

public class InterstitialAdHelper {


    public static void showInterstitial(Activity activity, String scene, String sceneId, int buyMemberShowCount, @Nullable SDKInterstitialAdWrapper.InterstitialAdListenerAdapter adListener) {
        DebugLogUtil.logDebug("InterstitialAdWrapper", "getInterstitialAd adId:" + sceneId);
        // The id is logged before this guard, so an empty id or an activity that is no longer
        // usable ends the call silently and no listener is notified.
        if (TextUtils.isEmpty(sceneId) || AppInfoUtil.isActivityUnavailable(activity)) {
            return;
        }

        SDKInterstitialAdWrapper.showInterstitialAd(activity, scene, buyMemberShowCount, sceneId, adListener);
    }

}
