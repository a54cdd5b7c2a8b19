/*
 * Binds a RelativeLayout item root with an icon and two TextViews, one for a title and one for a
 * value. bind resolves weather_index_i_img, weather_index_i_title and weather_index_i_value in
 * that order, and throws a NullPointerException naming the first missing id.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.jijia.xin.MorningWeather.R;

public final class HolderWeatherIndexItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView indexImage;

    @NonNull
    public final TextView indexTitle;

    @NonNull
    public final TextView indexValue;

    /**
     * Parameters keep the layout-id names while fields use shorter ones: weatherIndexIImg becomes
     * indexImage, weatherIndexITitle becomes indexTitle and weatherIndexIValue becomes indexValue.
     * The two TextView parameters share a type, so swapping them in bind would compile but fill
     * the wrong fields.
     */
    private HolderWeatherIndexItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView weatherIndexIImg, @NonNull TextView weatherIndexITitle,
            @NonNull TextView weatherIndexIValue) {
        this.rootView = rootView;
        this.indexImage = weatherIndexIImg;
        this.indexTitle = weatherIndexITitle;
        this.indexValue = weatherIndexIValue;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderWeatherIndexItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.weather_index_i_img;
            ImageView weatherIndexIImg = ViewBindings.findChildViewById(rootView, id);
            if (weatherIndexIImg == null) {
                break missingId;
            }

            id = R.id.weather_index_i_title;
            TextView weatherIndexITitle = ViewBindings.findChildViewById(rootView, id);
            if (weatherIndexITitle == null) {
                break missingId;
            }

            id = R.id.weather_index_i_value;
            TextView weatherIndexIValue = ViewBindings.findChildViewById(rootView, id);
            if (weatherIndexIValue == null) {
                break missingId;
            }

            return new HolderWeatherIndexItemBinding((RelativeLayout) rootView, weatherIndexIImg,
                    weatherIndexITitle, weatherIndexIValue);
        }
        // Reached only through a break, with id still set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
