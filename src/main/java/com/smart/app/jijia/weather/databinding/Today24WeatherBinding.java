/*
 * Holds typed references for a 24-hour weather panel under a RelativeLayout. The views are a
 * custom scroll container, a custom 24-hour line chart, sunrise and sunset icon and text pairs, a
 * top container and a title. bind searches an already-inflated root for each child id in turn and
 * remembers the current id so a failure can name it. It builds the object only when all eight
 * children exist. There is no inflate method here, so callers must pass a view whose subtree
 * already holds these ids.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.jijia.weather.widget.HorizontalScrollViewInterTouch;
import com.smart.app.jijia.weather.widget.LineChart24View;
import com.smart.app.jijia.xin.MorningWeather.R;

public final class Today24WeatherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalScrollViewInterTouch horizontalScrollView;

  @NonNull
  public final LineChart24View lineChartView;

  @NonNull
  public final ImageView sunriseImage;

  @NonNull
  public final TextView sunriseText;

  @NonNull
  public final ImageView sunsetImage;

  @NonNull
  public final TextView sunsetText;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final TextView weather24Title;

  /**
   * All nine parameters are non-null because bind checks each child before calling this
   * constructor.
   */
  private Today24WeatherBinding(@NonNull final RelativeLayout rootView,
      @NonNull final HorizontalScrollViewInterTouch horizontalScrollView,
      @NonNull final LineChart24View lineChartView, @NonNull final ImageView sunriseImage,
      @NonNull final TextView sunriseText, @NonNull final ImageView sunsetImage,
      @NonNull final TextView sunsetText, @NonNull final RelativeLayout topView,
      @NonNull final TextView weather24Title) {
    this.rootView = rootView;
    this.horizontalScrollView = horizontalScrollView;
    this.lineChartView = lineChartView;
    this.sunriseImage = sunriseImage;
    this.sunriseText = sunriseText;
    this.sunsetImage = sunsetImage;
    this.sunsetText = sunsetText;
    this.topView = topView;
    this.weather24Title = weather24Title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Today24WeatherBinding bind(@NonNull final View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in the same order as the fields. If, say, the sunset image and the title are
      // both missing, id still holds sunset_img at the break, so only that one is named.
      id = R.id.horizonntal_scrollview;
      final HorizontalScrollViewInterTouch horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.line_chart_view;
      final LineChart24View lineChartView = ViewBindings.findChildViewById(rootView, id);
      if (lineChartView == null) {
        break missingId;
      }

      id = R.id.sunrise_img;
      final ImageView sunriseImage = ViewBindings.findChildViewById(rootView, id);
      if (sunriseImage == null) {
        break missingId;
      }

      id = R.id.sunrise_text;
      final TextView sunriseText = ViewBindings.findChildViewById(rootView, id);
      if (sunriseText == null) {
        break missingId;
      }

      id = R.id.sunset_img;
      final ImageView sunsetImage = ViewBindings.findChildViewById(rootView, id);
      if (sunsetImage == null) {
        break missingId;
      }

      id = R.id.sunset_text;
      final TextView sunsetText = ViewBindings.findChildViewById(rootView, id);
      if (sunsetText == null) {
        break missingId;
      }

      // top_view is looked up through a different R class than the rest of the ids.
      id = com.smart.system.infostream.R.id.top_view;
      final RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.weather_24_title;
      final TextView weather24Title = ViewBindings.findChildViewById(rootView, id);
      if (weather24Title == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout, and the arguments must follow the
      // constructor's parameter order.
      return new Today24WeatherBinding((RelativeLayout) rootView, horizontalScrollView,
          lineChartView, sunriseImage, sunriseText, sunsetImage, sunsetText, topView,
          weather24Title);
    }
    // Only reached via break, with id naming the missing child. getResourceName throws
    // NotFoundException if the resources do not know that id.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
