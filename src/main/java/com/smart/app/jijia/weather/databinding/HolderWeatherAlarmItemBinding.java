/*
 * Binds a LinearLayout root with one required TextView, alarm_type, and throws a
 * NullPointerException naming that id when the view is missing.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.jijia.xin.MorningWeather.R;

public final class HolderWeatherAlarmItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only child this binding tracks; any other views in the layout are reached through
     * getRoot.
     */
    @NonNull
    public final TextView alarmType;

    private HolderWeatherAlarmItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView alarmType) {
        this.rootView = rootView;
        this.alarmType = alarmType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderWeatherAlarmItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.alarm_type;
            TextView alarmType = ViewBindings.findChildViewById(rootView, id);
            if (alarmType == null) {
                break missingId;
            }

            // The root is cast without a check, so a root that is not a LinearLayout fails here
            // with ClassCastException.
            return new HolderWeatherAlarmItemBinding((LinearLayout) rootView, alarmType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
