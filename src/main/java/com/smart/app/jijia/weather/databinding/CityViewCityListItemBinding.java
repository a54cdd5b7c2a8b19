/*
 * View binding for a city list row that wraps an already inflated row view and finds its name
 * TextView; bind throws a NullPointerException naming the id when that view is absent.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.jijia.xin.MorningWeather.R;

/** Generated-style view binding for R.layout.city_view_city_list_item. */
public final class CityViewCityListItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView name;

    private CityViewCityListItemBinding(@NonNull View rootView, @NonNull TextView name) {
        this.rootView = rootView;
        this.name = name;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CityViewCityListItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This is the only lookup, so a failure always reports the name id.
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // Unlike the screen bindings, the root is kept as a plain View with no cast, so any
            // view type is accepted as the row root.
            return new CityViewCityListItemBinding(rootView, name);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
