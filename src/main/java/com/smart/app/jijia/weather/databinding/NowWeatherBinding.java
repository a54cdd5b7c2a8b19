/*
 * Binds the current-weather panel, a RelativeLayout, to typed fields. These cover the air-quality
 * section, heat index, humidity, wind power, temperature, an info line, the weather icon and a
 * voice-broadcast container. There is no inflate method, so callers pass an already inflated view
 * to bind. bind finds the eleven children in a fixed order and builds the binding only when all
 * are present. Otherwise it throws an exception that names the first missing id.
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

public final class NowWeatherBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout aqiContent;

  @NonNull
  public final ImageView aqiImg;

  @NonNull
  public final TextView aqiLevel;

  @NonNull
  public final TextView aqiValue;

  @NonNull
  public final TextView heatIndex;

  @NonNull
  public final TextView humidity;

  @NonNull
  public final LinearLayout nowLlVoiceBroadcast;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final ImageView weatherImg;

  @NonNull
  public final TextView windPower;

  private NowWeatherBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout aqiContent,
      @NonNull ImageView aqiImg, @NonNull TextView aqiLevel, @NonNull TextView aqiValue,
      @NonNull TextView heatIndex, @NonNull TextView humidity,
      @NonNull LinearLayout nowLlVoiceBroadcast, @NonNull TextView tvInfo,
      @NonNull TextView tvTemperature, @NonNull ImageView weatherImg, @NonNull TextView windPower) {
    this.rootView = rootView;
    this.aqiContent = aqiContent;
    this.aqiImg = aqiImg;
    this.aqiLevel = aqiLevel;
    this.aqiValue = aqiValue;
    this.heatIndex = heatIndex;
    this.humidity = humidity;
    this.nowLlVoiceBroadcast = nowLlVoiceBroadcast;
    this.tvInfo = tvInfo;
    this.tvTemperature = tvTemperature;
    this.weatherImg = weatherImg;
    this.windPower = windPower;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The argument must be a RelativeLayout containing all eleven ids. A missing child causes a
   * NullPointerException, while a root of another class causes a ClassCastException at the
   * constructor call.
   */
  @NonNull
  public static NowWeatherBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Resource ids use underscore names, for example aqi_content, and the fields use the
      // camel-case form, aqiContent.
      id = R.id.aqi_content;
      LinearLayout aqiContent = ViewBindings.findChildViewById(rootView, id);
      if (aqiContent == null) {
        break missingId;
      }

      id = R.id.aqi_img;
      ImageView aqiImg = ViewBindings.findChildViewById(rootView, id);
      if (aqiImg == null) {
        break missingId;
      }

      id = R.id.aqi_level;
      TextView aqiLevel = ViewBindings.findChildViewById(rootView, id);
      if (aqiLevel == null) {
        break missingId;
      }

      id = R.id.aqi_value;
      TextView aqiValue = ViewBindings.findChildViewById(rootView, id);
      if (aqiValue == null) {
        break missingId;
      }

      id = R.id.heat_index;
      TextView heatIndex = ViewBindings.findChildViewById(rootView, id);
      if (heatIndex == null) {
        break missingId;
      }

      id = R.id.humidity;
      TextView humidity = ViewBindings.findChildViewById(rootView, id);
      if (humidity == null) {
        break missingId;
      }

      // A LinearLayout is expected under this id. The type is taken from the variable, so a view
      // of another class would fail with a ClassCastException.
      id = R.id.now_ll_voice_broadcast;
      LinearLayout nowLlVoiceBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (nowLlVoiceBroadcast == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.weather_img;
      ImageView weatherImg = ViewBindings.findChildViewById(rootView, id);
      if (weatherImg == null) {
        break missingId;
      }

      id = R.id.wind_power;
      TextView windPower = ViewBindings.findChildViewById(rootView, id);
      if (windPower == null) {
        break missingId;
      }

      // The cast runs only after every child lookup succeeded. A non-RelativeLayout root with all
      // children present therefore fails here, not in the missing-view path.
      return new NowWeatherBinding((RelativeLayout) rootView, aqiContent, aqiImg, aqiLevel,
          aqiValue, heatIndex, humidity, nowLlVoiceBroadcast, tvInfo, tvTemperature, weatherImg,
          windPower);
    }
    // The name of the first missing view becomes part of the message, for example
    // package:id/humidity when humidity is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
