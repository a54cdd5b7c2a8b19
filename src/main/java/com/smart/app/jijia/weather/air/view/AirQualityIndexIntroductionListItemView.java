/*
 * One row of the index introduction list, inflating its data-binding layout into itself. It has
 * only a Context constructor, matching its creation in code by the adapter.
 */
package com.smart.app.jijia.weather.air.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.smart.app.jijia.weather.databinding.AirViewAqiIntroductionItemBinding;
import com.smart.app.jijia.xin.MorningWeather.R;

import app.weather.model.SpeechItem;

public class AirQualityIndexIntroductionListItemView extends LinearLayout {

    private AirViewAqiIntroductionItemBinding binding;

    public AirQualityIndexIntroductionListItemView(Context context) {
        super(context);
        inflateBinding(context);
    }

    private void inflateBinding(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.air_view_aqi_introduction_item, this, true);
    }

    /**
     * Passes the whole item to the layout's binding variable; the layout decides which fields are
     * shown and how.
     */
    public void setAqiIntroduction(SpeechItem introduction) {
        binding.setIntroduction(introduction);
    }
}
