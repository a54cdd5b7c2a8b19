/*
 * Gauge showing the AQI number, the quality label and the published time, inflated from a
 * data-binding layout that attaches to this view. setAir copies summary fields into the inner
 * dashboard view.
 */
package com.smart.app.jijia.weather.air.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.smart.app.jijia.weather.databinding.AirViewAirQualityDashboardBinding;
import com.smart.app.jijia.xin.MorningWeather.R;

import app.weather.model.AqiSummary;

public class AirQualityDashboardView extends FrameLayout {

    private AirViewAirQualityDashboardBinding binding;

    public AirQualityDashboardView(@NonNull Context context) {
        super(context);
        inflateBinding(context);
    }

    public AirQualityDashboardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateBinding(context);
    }

    private void inflateBinding(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.air_view_air_quality_dashboard, this, true);
    }

    /**
     * aqi supplies both the displayed text and the gauge progress, so it must parse as a float;
     * for example "75" gives progress 75f, while text like "--" throws NumberFormatException.
     * updateTime is formatted into the air_published_time string resource.
     */
    public void setAir(AqiSummary air) {
        binding.dashboardView.setFirstText(air.aqi);
        binding.dashboardView.setSecondText(air.quality);
        binding.dashboardView.setProgress(Float.parseFloat(air.aqi));
        String timeText = getResources().getString(R.string.air_published_time, air.updateTime);
        binding.dashboardView.setThirdText(timeText);
    }
}
