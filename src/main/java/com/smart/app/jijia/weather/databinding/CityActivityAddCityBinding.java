/*
 * View binding for the add-city screen that resolves six child views by id into final fields. bind
 * looks each id up in turn and builds the holder only when all six are found; the first missing
 * view aborts with a NullPointerException that names its resource. inflate only inflates the
 * layout and then delegates to bind, so both paths share the same checks.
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

import com.smart.app.jijia.weather.city.addition.search.SearchCityView;
import com.smart.app.jijia.xin.MorningWeather.R;

/** Generated-style view binding for R.layout.city_activity_add_city. */
public final class CityActivityAddCityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView locate;

    @NonNull
    public final SearchCityView searchCity;

    @NonNull
    public final LinearLayout cityContainer;

    @NonNull
    public final RecyclerView popularCities;

    @NonNull
    public final RecyclerView provinces;

    private CityActivityAddCityBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull TextView locate, @NonNull SearchCityView searchCity, @NonNull LinearLayout cityContainer, @NonNull RecyclerView popularCities, @NonNull RecyclerView provinces) {
        this.rootView = rootView;
        this.back = back;
        this.locate = locate;
        this.searchCity = searchCity;
        this.cityContainer = cityContainer;
        this.popularCities = popularCities;
        this.provinces = provinces;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CityActivityAddCityBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflated root gets no layout params from a container, and the
        // caller must attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CityActivityAddCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the returned view is the layout's own root
        // rather than the parent; attaching is done by hand below.
        View root = inflater.inflate(R.layout.city_activity_add_city, parent, false);
        // A true attachToParent requires a non-null parent, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CityActivityAddCityBinding bind(@NonNull View rootView) {
        int id;
        // In this labelled block each lookup stores its id in id before searching, so breaking out
        // leaves id holding the first view that was not found, and later lookups are skipped.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.locate;
            TextView locate = ViewBindings.findChildViewById(rootView, id);
            if (locate == null) {
                break missingId;
            }

            id = R.id.search_city;
            SearchCityView searchCity = ViewBindings.findChildViewById(rootView, id);
            if (searchCity == null) {
                break missingId;
            }

            id = R.id.city_container;
            LinearLayout cityContainer = ViewBindings.findChildViewById(rootView, id);
            if (cityContainer == null) {
                break missingId;
            }

            id = R.id.popular_cities;
            RecyclerView popularCities = ViewBindings.findChildViewById(rootView, id);
            if (popularCities == null) {
                break missingId;
            }

            id = R.id.provinces;
            RecyclerView provinces = ViewBindings.findChildViewById(rootView, id);
            if (provinces == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so binding a view of any other type fails with a
            // ClassCastException.
            return new CityActivityAddCityBinding((LinearLayout) rootView, back, locate, searchCity, cityContainer, popularCities, provinces);
        }
        // getResourceName turns the id into its package:type/entry form for the message, for
        // example the search_city entry if that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
