/*
 * View binding for the city-selection screen that finds the back button, province name and city
 * list under a LinearLayout root and exposes them as final fields. inflate inflates the layout and
 * hands the root to bind, which checks the three ids in order and throws on the first one that is
 * absent.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.jijia.xin.MorningWeather.R;

/** Generated-style view binding for R.layout.city_activity_select_city. */
public final class CityActivitySelectCityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView provinceName;

    @NonNull
    public final RecyclerView cityList;

    private CityActivitySelectCityBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull TextView provinceName, @NonNull RecyclerView cityList) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.provinceName = provinceName;
        this.cityList = cityList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CityActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CityActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the root view itself is returned; attaching, when requested,
        // happens through addView.
        View root = inflater.inflate(R.layout.city_activity_select_city, parent, false);
        // A true attachToParent needs a non-null parent; with null, addView is called on null and
        // throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CityActivitySelectCityBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so after a break it names the missing view. For
        // example, it is city_list when only the first two views exist.
        missingId: {
            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.province_name;
            TextView provinceName = ViewBindings.findChildViewById(rootView, id);
            if (provinceName == null) {
                break missingId;
            }

            id = R.id.city_list;
            RecyclerView cityList = ViewBindings.findChildViewById(rootView, id);
            if (cityList == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed; a root that is not a LinearLayout
            // throws a ClassCastException here.
            return new CityActivitySelectCityBinding((LinearLayout) rootView, backButton, provinceName, cityList);
        }
        // The message uses the resource name of whichever id was being looked up when the block
        // was left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
