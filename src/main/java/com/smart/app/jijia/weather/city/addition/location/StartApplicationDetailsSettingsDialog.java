package com.smart.app.jijia.weather.city.addition.location;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.smart.app.jijia.xin.MorningWeather.R;

/**
 * Shown once the location permission is denied for good: offers the app's system settings page,
 * where it can still be granted.
 */
public class StartApplicationDetailsSettingsDialog extends AlertDialog {

    public StartApplicationDetailsSettingsDialog(Activity activity) {
        super(activity);
        setMessage(activity.getString(R.string.location_permission_settings_message));
        setButton(BUTTON_POSITIVE, activity.getString(R.string.location_permission_settings_go), (dialog, which) ->
                activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.getPackageName(), null))));
        setButton(BUTTON_NEGATIVE, activity.getString(R.string.location_permission_settings_cancel), (dialog, which) -> dismiss());
    }
}
