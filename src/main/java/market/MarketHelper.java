package market;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.smart.app.jijia.weather.utils.AppConfigUtils;

import app.callback.PrefsUtil;

/** The app-store page of this app, and the one-time guide to rate it there. */
public class MarketHelper {
    private static final String KEY_GUIDE_SHOWN = "market_guide_shown";

    public boolean launchMarket(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /** Once per install, from the third day the app is used on. */
    public boolean shouldShowGuide(Activity activity) {
        if (AppConfigUtils.getAliveDays() < 3 || PrefsUtil.getBoolean(KEY_GUIDE_SHOWN, false)) {
            return false;
        }
        PrefsUtil.applyBoolean(KEY_GUIDE_SHOWN, true);
        return true;
    }
}
