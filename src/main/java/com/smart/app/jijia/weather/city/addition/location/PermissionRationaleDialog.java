package com.smart.app.jijia.weather.city.addition.location;

import android.app.AlertDialog;
import android.content.Context;

import com.smart.app.jijia.xin.MorningWeather.R;

/**
 * Says why the location permission is asked for; stays up while the system prompt is shown.
 */
public class PermissionRationaleDialog extends AlertDialog {

    public PermissionRationaleDialog(Context context) {
        super(context);
        setTitle(R.string.location_permission_rationale_title);
        setMessage(context.getString(R.string.location_permission_rationale_message));
    }
}
