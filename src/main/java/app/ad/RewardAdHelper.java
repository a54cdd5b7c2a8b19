/*
 * Wraps the ad manager's reward-ad call so the caller sees only three outcomes: reward, close and
 * error. An anonymous listener logs every SDK event and forwards the reward at once. It hands
 * close or error to the caller through a one-slot array that is set to null after the first of
 * them.
 */
package app.ad;

import android.content.Context;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.system.advertisement.JJAdManager;

public class RewardAdHelper {
    /**
     * The flag passed to onClosed is true only if onRewarded came earlier in the same show, and
     * onError gets the SDK message unchanged.
     */
    public interface RewardAdCallback{
        void onRewarded();
        void onClosed(boolean b);
        void onError(String s);
    }

    /**
     * The caller may get onRewarded, then at most one of onClosed or onError. A null callback is
     * never invoked.
     */
    public static void showRewardAd(String scene, Context context, String sceneId, RewardAdCallback callback) {
        // Holder cleared after close or error so the callback ends only once.
        RewardAdCallback[] callbackArr = new RewardAdCallback[]{callback};
        // A one-slot array is used because a captured local must be effectively final, so the
        // anonymous listener could not clear it.
        JJAdManager.getInstance().showRewardAd(context, scene, sceneId, new JJAdManager.LoadRewardListener() {
            // Records whether the reward fired before close; onClosed receives it so the caller
            // knows if the reward was earned.
            boolean result = false;

            @Override
            public void onLoaded() {
                DebugLogUtil.logDebug("RewardAdWrapper", "showRewardAd -> onLoaded");
            }

            @Override
            public void onShowed() {
                DebugLogUtil.logDebug("RewardAdWrapper", "showRewardAd -> onShowed");
            }

            @Override
            public void onDownloadStarted(String scene) {
                DebugLogUtil.logDebug("RewardAdWrapper", "showRewardAd -> onDownloadStarted");
            }

            @Override
            public void onDownloadFinished(String s, String s1) {
                DebugLogUtil.logDebug("RewardAdWrapper", "showRewardAd -> onDownloadFinished s:" + s + ", s1:" + s1);
            }

            @Override
            public void onInstalled(String s, String s1) {
                DebugLogUtil.logDebug("RewardAdWrapper", "showRewardAd -> onInstalled s:" + s + ", s1:" + s1);
            }

            @Override
            public void onVideoComplete() {
                DebugLogUtil.logDebug("RewardAdWrapper", "showRewardAd -> onVideoComplete");
            }

            @Override
            public void onClicked() {
                DebugLogUtil.logDebug("RewardAdWrapper", "showRewardAd -> onClicked");
            }

            @Override
            public void onRewarded() {
                DebugLogUtil.logDebug("RewardAdWrapper", "showRewardAd -> onRewarded");
                this.result = true;
                // The only check here is for null, so a reward that arrives after a close or an
                // error is dropped only because the slot is already empty.
                if (callbackArr[0] != null)
                    callbackArr[0].onRewarded();

            }

            @Override
            public void onClosed() {
                DebugLogUtil.logDebug("RewardAdWrapper", "showRewardAd -> onClosed");
                if (callbackArr[0] != null) {
                    callbackArr[0].onClosed(result);
                    // Clearing the slot turns a later onError, or a second onClosed, into a no-op
                    // for the caller.
                    callbackArr[0] = null;
                }
            }

            @Override
            public void onError(String message) {
                DebugLogUtil.logDebug("RewardAdWrapper", "showRewardAd -> onError = " + message);
                if (callbackArr[0] != null) {
                    callbackArr[0].onError(message);
                    // After an error the slot stays null, so a following close reaches no one and
                    // the reward flag is never delivered.
                    callbackArr[0] = null;
                }
            }
        });
    }


}
