/*
 * Binds the popular-city row layout by finding its one required text view under the given root and
 * keeping both. bind is the only way to build it because the constructor is private, and bind
 * throws when the view is missing.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.jijia.xin.MorningWeather.R;

/** Generated-style view binding for R.layout.city_view_popular_city_list_item. */
public final class CityViewPopularCityListItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView tvCity;

    private CityViewPopularCityListItemBinding(@NonNull View rootView, @NonNull TextView tvCity) {
        this.rootView = rootView;
        this.tvCity = tvCity;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CityViewPopularCityListItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a missing view break out to the shared error path, while a found
        // view returns from inside the block.
        missingId: {
            id = R.id.tv_city;
            TextView tvCity = ViewBindings.findChildViewById(rootView, id);
            if (tvCity == null) {
                break missingId;
            }

            return new CityViewPopularCityListItemBinding(rootView, tvCity);
        }
        // The message carries the resource name of the missing id, resolved from the integer id by
        // the root's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
