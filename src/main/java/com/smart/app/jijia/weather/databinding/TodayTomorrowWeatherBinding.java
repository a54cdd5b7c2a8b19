/*
 * Holds references to a two-column today/tomorrow summary under a LinearLayout root. For each day
 * there is a RelativeLayout container, an info text, a temperature text, a label text and a
 * weather image. A layout and a text show a comparison between the two days. bind is the only way
 * to create it: it looks up twelve child ids one by one and returns the binding only when every
 * one is found, otherwise it throws naming the first missing id. Several field names differ from
 * their ids (today_t, tom_info, today_tomorrow_ll_contrast), so match fields to the layout by id.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.jijia.xin.MorningWeather.R;

public final class TodayTomorrowWeatherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout todayContent;

  @NonNull
  public final TextView todayInfo;

  @NonNull
  public final TextView todayTemperature;

  /**
   * Filled from today_tomorrow_ll_contrast. Its text, tomorrowContrastText, comes from
   * today_tomorrow_tv_contrast.
   */
  @NonNull
  public final LinearLayout tomorrowContrastLayout;

  @NonNull
  public final TextView tomorrowContrastText;

  @NonNull
  public final TextView todayView;

  @NonNull
  public final ImageView todayWeatherImage;

  @NonNull
  public final TextView tomorrowInfo;

  @NonNull
  public final TextView tomorrowTemperature;

  @NonNull
  public final TextView tomorrowView;

  @NonNull
  public final ImageView tomorrowWeatherImage;

  /**
   * Declared last although it pairs with todayContent. The constructor and bind keep this same
   * order, so a new view must be added at the matching place in the field list, the constructor
   * and bind.
   */
  @NonNull
  public final RelativeLayout tomorrowContent;

  /**
   * Parameter order must match the argument list in bind exactly. Many neighbours share the type
   * TextView, so a swap would still compile but wire the wrong view to a field.
   */
  private TodayTomorrowWeatherBinding(@NonNull final LinearLayout rootView,
      @NonNull final RelativeLayout todayContent, @NonNull final TextView todayInfo,
      @NonNull final TextView todayTemperature,
      @NonNull final LinearLayout tomorrowContrastLayout,
      @NonNull final TextView tomorrowContrastText, @NonNull final TextView todayView,
      @NonNull final ImageView todayWeatherImage, @NonNull final TextView tomorrowInfo,
      @NonNull final TextView tomorrowTemperature, @NonNull final TextView tomorrowView,
      @NonNull final ImageView tomorrowWeatherImage,
      @NonNull final RelativeLayout tomorrowContent) {
    this.rootView = rootView;
    this.todayContent = todayContent;
    this.todayInfo = todayInfo;
    this.todayTemperature = todayTemperature;
    this.tomorrowContrastLayout = tomorrowContrastLayout;
    this.tomorrowContrastText = tomorrowContrastText;
    this.todayView = todayView;
    this.todayWeatherImage = todayWeatherImage;
    this.tomorrowInfo = tomorrowInfo;
    this.tomorrowTemperature = tomorrowTemperature;
    this.tomorrowView = tomorrowView;
    this.tomorrowWeatherImage = tomorrowWeatherImage;
    this.tomorrowContent = tomorrowContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodayTomorrowWeatherBinding bind(@NonNull final View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.today_content;
      final RelativeLayout todayContent = ViewBindings.findChildViewById(rootView, id);
      if (todayContent == null) {
        break missingId;
      }

      id = R.id.today_info;
      final TextView todayInfo = ViewBindings.findChildViewById(rootView, id);
      if (todayInfo == null) {
        break missingId;
      }

      // today_t fills todayTemperature; likewise tom_t fills tomorrowTemperature further down, and
      // tom_info fills tomorrowInfo.
      id = R.id.today_t;
      final TextView todayTemperature = ViewBindings.findChildViewById(rootView, id);
      if (todayTemperature == null) {
        break missingId;
      }

      id = R.id.today_tomorrow_ll_contrast;
      final LinearLayout tomorrowContrastLayout = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowContrastLayout == null) {
        break missingId;
      }

      id = R.id.today_tomorrow_tv_contrast;
      final TextView tomorrowContrastText = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowContrastText == null) {
        break missingId;
      }

      id = R.id.today_view;
      final TextView todayView = ViewBindings.findChildViewById(rootView, id);
      if (todayView == null) {
        break missingId;
      }

      id = R.id.today_weather_img;
      final ImageView todayWeatherImage = ViewBindings.findChildViewById(rootView, id);
      if (todayWeatherImage == null) {
        break missingId;
      }

      id = R.id.tom_info;
      final TextView tomorrowInfo = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowInfo == null) {
        break missingId;
      }

      id = R.id.tom_t;
      final TextView tomorrowTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowTemperature == null) {
        break missingId;
      }

      id = R.id.tom_view;
      final TextView tomorrowView = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowView == null) {
        break missingId;
      }

      id = R.id.tom_weather_img;
      final ImageView tomorrowWeatherImage = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowWeatherImage == null) {
        break missingId;
      }

      id = R.id.tomorrow_content;
      final RelativeLayout tomorrowContent = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowContent == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. Each argument comes from the lookup of the same name
      // above.
      return new TodayTomorrowWeatherBinding((LinearLayout) rootView, todayContent, todayInfo,
          todayTemperature, tomorrowContrastLayout, tomorrowContrastText, todayView,
          todayWeatherImage, tomorrowInfo, tomorrowTemperature, tomorrowView,
          tomorrowWeatherImage, tomorrowContent);
    }
    // id still names the first child not found. For example, if every view before it existed, a
    // missing tom_view gives a message naming tom_view.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
