/*
 * Grid of pollutant readings inflated from a data-binding layout that attaches to this view. Both
 * constructors inflate it and set the styled pollutant labels before any data arrives.
 * setAirDetail then hands an AqiSummary to the binding.
 */
package com.smart.app.jijia.weather.air.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.GridLayout;

import androidx.databinding.DataBindingUtil;

import com.smart.app.jijia.weather.databinding.AirViewAirDetailBinding;
import com.smart.app.jijia.xin.MorningWeather.R;

import app.weather.model.AqiSummary;

public class AirDetailView extends GridLayout {

    private AirViewAirDetailBinding binding;

    public AirDetailView(Context context) {
        super(context);
        initViews(context);
    }

    public AirDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.air_view_air_detail, this, true);
        // shrink the subscript digits of the pollutant labels
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.7f);
        SpannableString no2Span = new SpannableString("NO2");
        no2Span.setSpan(sizeSpan, 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.no2Text.setText(no2Span);
        SpannableString so2Span = new SpannableString("SO2");
        so2Span.setSpan(sizeSpan, 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.so2Text.setText(so2Span);
        SpannableString o3Span = new SpannableString("O3");
        o3Span.setSpan(sizeSpan, 1, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.o3Text.setText(o3Span);
    }

    public void setAirDetail(AqiSummary air) {
        // An empty aqi leaves whatever was bound before; air and its aqi must be non-null.
        if (air.aqi.isEmpty()) return;
        binding.setAir(air);
    }
}
