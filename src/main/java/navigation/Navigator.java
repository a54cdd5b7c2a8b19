package navigation;

import android.app.Activity;
import android.content.Intent;

import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.experience.mode.ExperienceActivity;

import app.callback.PrefsUtil;

/**
 * Goes home once a region is saved, as AddCityActivity.navigateToHome does: experience mode opens
 * its own home screen, without a splash ad.
 */
public class Navigator {
    /**
     * hadRegions tells whether the user already had a city before this save, so a home screen is
     * in the task and everything above it is cleared. On a first run the home screen has finished
     * itself, so the whole task of add-city screens is replaced.
     */
    public static void navigateAfterSave(Activity activity, boolean hadRegions) {
        boolean isModeExperience = PrefsUtil.getBoolean("is_experience_mode", false);
        Intent intent = new Intent(activity, isModeExperience ? ExperienceActivity.class : MainActivity.class);
        if (hadRegions) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        intent.putExtra("showSplashAd", false);
        activity.startActivity(intent);
        activity.finish();
    }
}
