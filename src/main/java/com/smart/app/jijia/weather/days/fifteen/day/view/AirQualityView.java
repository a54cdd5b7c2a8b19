/*
 * Shows an air quality reading on an arc gauge inflated from a data-binding layout, and collapses
 * itself when the reading is missing or stale. initView sets up the gauge once, and setAirQuality
 * then either collapses the view or shows it and passes the slot to the binding and the gauge.
 */
package com.smart.app.jijia.weather.days.fifteen.day.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.databinding.FifteenViewAirQualityBinding;
import com.smart.app.jijia.xin.MorningWeather.R;

import app.weather.model.BroadcastSlot;

public class AirQualityView extends LinearLayout {
    private FifteenViewAirQualityBinding binding;

    public AirQualityView(Context context) {
        super(context);
        initView(context);
    }

    public AirQualityView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        FifteenViewAirQualityBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fifteen_view_air_quality, this, true);
        binding.setView(this);
        // The gauge spans 0 to 500, so a slot value of 250 fills half the arc.
        binding.progressView.setMaxProgress(500);
        binding.progressView.setArcBgColor(getResources().getColor(R.color.fifteen_air_total));
        binding.progressView.setProgressColor(getResources().getColor(R.color.fifteen_air_current));
        binding.progressView.setMinText("");
        binding.progressView.setFirstText("");
        this.binding = binding;
    }

    public void goBackTo15Weather() {
        // Needs the view to sit inside MainActivity; any other context makes this cast throw.
        MainActivity mainActivity = (MainActivity) getContext();
        mainActivity.refreshWeatherFragment("backTo15Weather");
    }

    public void setAirQuality(BroadcastSlot slot) {
        // A negative value means no reading. Both this and an outdated slot set the height to 0 as
        // well as hiding the view.
        if (slot.value < 0 || slot.isOutdated()) {
            setVisibility(GONE);
            // getLayoutParams is null until the view has a parent, so call this only after the
            // view is in a layout.
            getLayoutParams().height = 0;
        } else {
            getLayoutParams().height = LayoutParams.WRAP_CONTENT;
            setVisibility(VISIBLE);
            binding.setSlot(slot);
            binding.progressView.setProgress(slot.value);
        }
    }
}
