/*
 * Binds the views of a today-and-tomorrow weather card under a RelativeLayout root. These are
 * sunrise and sunset images with their text and key labels, day and night image, wind and info
 * fields, a title, and two ConstraintLayout content groups. bind casts the root first, then looks
 * up the seventeen children by ID one after another. It raises an exception for the first one that
 * is absent, or else passes them all to the private constructor. getRoot and container hand back
 * the same root object.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.jijia.xin.MorningWeather.R;

public final class HolderTodayWeatherItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView sunriseImg;

  @NonNull
  public final TextView sunriseText;

  @NonNull
  public final TextView sunriseTextKey;

  @NonNull
  public final ImageView sunsetImg;

  @NonNull
  public final TextView sunsetText;

  @NonNull
  public final TextView sunsetTextKey;

  @NonNull
  public final ConstraintLayout todayContent;

  @NonNull
  public final TextView todayDayT;

  @NonNull
  public final ImageView todayDayWeather;

  @NonNull
  public final TextView todayDayWind;

  @NonNull
  public final TextView todayInfo;

  @NonNull
  public final TextView todayNightInfo;

  @NonNull
  public final TextView todayNightT;

  @NonNull
  public final ImageView todayNightWeather;

  @NonNull
  public final TextView todayNightWind;

  @NonNull
  public final TextView todayWeatherTitle;

  @NonNull
  public final ConstraintLayout tomorrowContent;

  private HolderTodayWeatherItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView sunriseImg,
      @NonNull TextView sunriseText, @NonNull TextView sunriseTextKey, @NonNull ImageView sunsetImg,
      @NonNull TextView sunsetText, @NonNull TextView sunsetTextKey,
      @NonNull ConstraintLayout todayContent, @NonNull TextView todayDayT,
      @NonNull ImageView todayDayWeather, @NonNull TextView todayDayWind,
      @NonNull TextView todayInfo, @NonNull TextView todayNightInfo, @NonNull TextView todayNightT,
      @NonNull ImageView todayNightWeather, @NonNull TextView todayNightWind,
      @NonNull TextView todayWeatherTitle, @NonNull ConstraintLayout tomorrowContent) {
    this.rootView = rootView;
    this.container = container;
    this.sunriseImg = sunriseImg;
    this.sunriseText = sunriseText;
    this.sunriseTextKey = sunriseTextKey;
    this.sunsetImg = sunsetImg;
    this.sunsetText = sunsetText;
    this.sunsetTextKey = sunsetTextKey;
    this.todayContent = todayContent;
    this.todayDayT = todayDayT;
    this.todayDayWeather = todayDayWeather;
    this.todayDayWind = todayDayWind;
    this.todayInfo = todayInfo;
    this.todayNightInfo = todayNightInfo;
    this.todayNightT = todayNightT;
    this.todayNightWeather = todayNightWeather;
    this.todayNightWind = todayNightWind;
    this.todayWeatherTitle = todayWeatherTitle;
    this.tomorrowContent = tomorrowContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderTodayWeatherItemBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id holding its ID, skipping the return and
    // falling through to the throw.
    missingId: {
      // Unlike the other bindings in this package, this cast comes before any lookup, so a root
      // that is not a RelativeLayout fails with ClassCastException even if every child exists. id
      // is still unassigned here, which is fine because no break can occur before the first lookup
      // sets it.
      RelativeLayout container = (RelativeLayout) rootView;

      // Lookups run in the order of the constructor's parameters. If, say, sunset_img and
      // today_info are both absent, only sunset_img is reported, since it is searched first.
      id = R.id.sunrise_img;
      ImageView sunriseImg = ViewBindings.findChildViewById(rootView, id);
      if (sunriseImg == null) {
        break missingId;
      }

      id = R.id.sunrise_text;
      TextView sunriseText = ViewBindings.findChildViewById(rootView, id);
      if (sunriseText == null) {
        break missingId;
      }

      id = R.id.sunrise_text_key;
      TextView sunriseTextKey = ViewBindings.findChildViewById(rootView, id);
      if (sunriseTextKey == null) {
        break missingId;
      }

      id = R.id.sunset_img;
      ImageView sunsetImg = ViewBindings.findChildViewById(rootView, id);
      if (sunsetImg == null) {
        break missingId;
      }

      id = R.id.sunset_text;
      TextView sunsetText = ViewBindings.findChildViewById(rootView, id);
      if (sunsetText == null) {
        break missingId;
      }

      id = R.id.sunset_text_key;
      TextView sunsetTextKey = ViewBindings.findChildViewById(rootView, id);
      if (sunsetTextKey == null) {
        break missingId;
      }

      id = R.id.today_content;
      ConstraintLayout todayContent = ViewBindings.findChildViewById(rootView, id);
      if (todayContent == null) {
        break missingId;
      }

      id = R.id.today_day_t;
      TextView todayDayT = ViewBindings.findChildViewById(rootView, id);
      if (todayDayT == null) {
        break missingId;
      }

      id = R.id.today_day_weather;
      ImageView todayDayWeather = ViewBindings.findChildViewById(rootView, id);
      if (todayDayWeather == null) {
        break missingId;
      }

      id = R.id.today_day_wind;
      TextView todayDayWind = ViewBindings.findChildViewById(rootView, id);
      if (todayDayWind == null) {
        break missingId;
      }

      id = R.id.today_info;
      TextView todayInfo = ViewBindings.findChildViewById(rootView, id);
      if (todayInfo == null) {
        break missingId;
      }

      id = R.id.today_night_info;
      TextView todayNightInfo = ViewBindings.findChildViewById(rootView, id);
      if (todayNightInfo == null) {
        break missingId;
      }

      id = R.id.today_night_t;
      TextView todayNightT = ViewBindings.findChildViewById(rootView, id);
      if (todayNightT == null) {
        break missingId;
      }

      id = R.id.today_night_weather;
      ImageView todayNightWeather = ViewBindings.findChildViewById(rootView, id);
      if (todayNightWeather == null) {
        break missingId;
      }

      id = R.id.today_night_wind;
      TextView todayNightWind = ViewBindings.findChildViewById(rootView, id);
      if (todayNightWind == null) {
        break missingId;
      }

      id = R.id.today_weather_title;
      TextView todayWeatherTitle = ViewBindings.findChildViewById(rootView, id);
      if (todayWeatherTitle == null) {
        break missingId;
      }

      // tomorrowContent is the last lookup, so reaching the return means all seventeen children
      // were found.
      id = R.id.tomorrow_content;
      ConstraintLayout tomorrowContent = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowContent == null) {
        break missingId;
      }

      // rootView is cast again here for the root field; it is the object already held as
      // container.
      return new HolderTodayWeatherItemBinding((RelativeLayout) rootView, container, sunriseImg,
          sunriseText, sunriseTextKey, sunsetImg, sunsetText, sunsetTextKey, todayContent, todayDayT,
          todayDayWeather, todayDayWind, todayInfo, todayNightInfo, todayNightT, todayNightWeather,
          todayNightWind, todayWeatherTitle, tomorrowContent);
    }
    // getResourceName converts the numeric ID into a readable resource name for the message; the
    // caller gets a NullPointerException rather than a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
