/*
 * View binding for a county list row: bind takes an inflated row, looks up the TextView with id
 * name and returns a holder for it, or throws a NullPointerException with that id's resource name
 * if the view is missing.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.jijia.xin.MorningWeather.R;

/** Generated-style view binding for R.layout.city_view_county_list_item. */
public final class CityViewCountyListItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView name;

    private CityViewCountyListItemBinding(@NonNull View rootView, @NonNull TextView name) {
        this.rootView = rootView;
        this.name = name;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * No inflate method is offered, so callers must inflate the row themselves and pass its root
     * here.
     */
    @NonNull
    public static CityViewCountyListItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // The root stays an untyped View, so no cast can fail at this point.
            return new CityViewCountyListItemBinding(rootView, name);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
