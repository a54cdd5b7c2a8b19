/*
 * Holds typed references to the views of a 15-day weather panel rooted in a RelativeLayout: a
 * custom horizontal scroll container, a custom line chart, a title, a top container and a text
 * view used as a button. It offers only bind, which needs an already-inflated tree. bind checks
 * the five children in a fixed order and stops at the first missing one. The ids come from two
 * different R classes.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.jijia.weather.widget.HorizontalScrollViewInterTouch;
import com.smart.app.jijia.weather.widget.LineChart15DaysWeatherView;
import com.smart.app.jijia.xin.MorningWeather.R;

public final class Region15daysWeatherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalScrollViewInterTouch horizontalScrollView;

  @NonNull
  public final LineChart15DaysWeatherView lineChartView;

  @NonNull
  public final TextView moreButton;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final TextView weather24Title;

  /**
   * Private; instances come only from bind once every child has been found, which is why all
   * parameters are non-null.
   */
  private Region15daysWeatherBinding(@NonNull final RelativeLayout rootView,
      @NonNull final HorizontalScrollViewInterTouch horizontalScrollView,
      @NonNull final LineChart15DaysWeatherView lineChartView, @NonNull final TextView moreButton,
      @NonNull final RelativeLayout topView, @NonNull final TextView weather24Title) {
    this.rootView = rootView;
    this.horizontalScrollView = horizontalScrollView;
    this.lineChartView = lineChartView;
    this.moreButton = moreButton;
    this.topView = topView;
    this.weather24Title = weather24Title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Region15daysWeatherBinding bind(@NonNull final View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing, since
      // only the first failing one is named.
      id = R.id.horizonntal_scrollview;
      final HorizontalScrollViewInterTouch horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.line_chart_view;
      final LineChart15DaysWeatherView lineChartView = ViewBindings.findChildViewById(rootView, id);
      if (lineChartView == null) {
        break missingId;
      }

      // This id and top_view are read from the other R class, not the one imported at the top.
      id = com.smart.system.infostream.R.id.more_button;
      final TextView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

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

      // rootView must itself be a RelativeLayout; other root types throw ClassCastException on
      // this cast.
      return new Region15daysWeatherBinding((RelativeLayout) rootView, horizontalScrollView,
          lineChartView, moreButton, topView, weather24Title);
    }
    // id still holds the child that was not found, and its resource name goes into the exception
    // message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
