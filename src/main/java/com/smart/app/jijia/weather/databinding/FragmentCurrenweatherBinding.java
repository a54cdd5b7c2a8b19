/*
 * Gives typed access to the three views of the current-weather fragment layout. The root
 * SwipeRefreshLayout is exposed both as the root and as swipeRefresh. inflate builds the layout
 * detached, optionally adds it to the parent, and hands it to bind. bind finds each required child
 * by id and either builds the binding or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.jijia.weather.widget.ErrorPageView;
import com.smart.app.jijia.weather.widget.OuterRecyclerViewDispatchTouch;
import com.smart.system.infostream.R;

public final class FragmentCurrenweatherBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ErrorPageView errorPage;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final OuterRecyclerViewDispatchTouch weatherRecycler;

  private FragmentCurrenweatherBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ErrorPageView errorPage, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull OuterRecyclerViewDispatchTouch weatherRecycler) {
    this.rootView = rootView;
    this.errorPage = errorPage;
    this.swipeRefresh = swipeRefresh;
    this.weatherRecycler = weatherRecycler;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCurrenweatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout's own root, which bind
    // expects; passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(com.smart.app.jijia.xin.MorningWeather.R.layout.fragment_currenweather,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurrenweatherBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the view that was not found.
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id set to the missing
    // view; success returns from inside the block.
    missingId: {
      id = R.id.error_page;
      ErrorPageView errorPage = ViewBindings.findChildViewById(rootView, id);
      if (errorPage == null) {
        break missingId;
      }

      // The root itself is the refresh layout, so no lookup is needed, but a root of another type
      // throws ClassCastException here.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = com.smart.app.jijia.xin.MorningWeather.R.id.weather_recycler;
      OuterRecyclerViewDispatchTouch weatherRecycler = ViewBindings.findChildViewById(rootView, id);
      if (weatherRecycler == null) {
        break missingId;
      }

      return new FragmentCurrenweatherBinding((SwipeRefreshLayout) rootView, errorPage,
          swipeRefresh, weatherRecycler);
    }
    // getResourceName gives the full resource name, in the form package:id/name, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
