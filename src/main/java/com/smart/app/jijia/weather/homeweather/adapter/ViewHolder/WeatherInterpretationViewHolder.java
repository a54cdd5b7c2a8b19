/*
 * Binds the weather interpretation card by handing the whole ItemModel to a
 * WeatherInterpretationView, which is itself the row view.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.days.fifteen.day.view.WeatherInterpretationView;

import model.ItemModel;

public class WeatherInterpretationViewHolder extends BaseViewHolder<ItemModel> {
    private final WeatherInterpretationView interpretationView;

    public WeatherInterpretationViewHolder(Context context, @NonNull View itemView, int itemType) {
        super(context, itemView, itemType);
        // The row view passed in must be a WeatherInterpretationView, or this cast throws
        // ClassCastException.
        this.interpretationView = (WeatherInterpretationView) itemView;
    }

    @Override
    public void onBindViewHolder(ItemModel item, int position) {
        super.onBindViewHolder(item, position);
        this.interpretationView.setInterpretation(item);
        interpretationView.setHostFragment(1);
    }
}
