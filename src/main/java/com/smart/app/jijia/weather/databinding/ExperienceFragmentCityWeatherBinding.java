/*
 * Holds typed references to the views of the experience_fragment_city_weather layout so callers
 * avoid repeated lookups. inflate builds the view tree and hands it to bind. bind looks up the
 * swipe-to-refresh container, the recycler and the error page by id, and throws a
 * NullPointerException naming the first one it cannot find. getRoot returns the root view, which
 * must be a FrameLayout.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.jijia.weather.widget.ErrorPageView;
import com.smart.app.jijia.weather.widget.OuterRecyclerViewDispatchTouch;
import com.smart.app.jijia.xin.MorningWeather.R;

/** Generated-style view binding for R.layout.experience_fragment_city_weather. */
public final class ExperienceFragmentCityWeatherBinding implements ViewBinding {
    /**
     * Root of the inflated layout; kept private and exposed only through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final OuterRecyclerViewDispatchTouch recyclerView;

    @NonNull
    public final ErrorPageView stateView;

    private ExperienceFragmentCityWeatherBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull OuterRecyclerViewDispatchTouch recyclerView, @NonNull ErrorPageView stateView) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.stateView = stateView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExperienceFragmentCityWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the root still gets layout params from parent but is
        // added only once, just below. When attachToParent is true, parent must not be null
        // because addView is called on it.
        View root = inflater.inflate(R.layout.experience_fragment_city_weather, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExperienceFragmentCityWeatherBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup jump straight to the error path with id still
        // set to the view that was missing. For example, if recycler_view is absent, id holds
        // R.id.recycler_view and the message names that resource.
        missingId: {
            id = R.id.refresh_layout;
            // findChildViewById searches below rootView rather than matching rootView itself.
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            OuterRecyclerViewDispatchTouch recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.state_view;
            ErrorPageView stateView = ViewBindings.findChildViewById(rootView, id);
            if (stateView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout; any other root type throws
            // ClassCastException here.
            return new ExperienceFragmentCityWeatherBinding((FrameLayout) rootView, refreshLayout, recyclerView, stateView);
        }
        // Reached only through a break, and turns the missing id into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
