/*
 * Wraps a LinearLayout whose Button and EditText are found by id and kept as public final fields.
 * inflate builds the view tree from the layout resource and hands it to bind. bind looks up both
 * children in order and throws if either is absent, so any binding it returns has every field
 * non-null.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.system.infostream.R;

public final class NowWeatherWidgetConfigureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addButton;

  @NonNull
  public final EditText appWidgetText;

  /**
   * Private, so an instance can only come from bind after both children have been found.
   */
  private NowWeatherWidgetConfigureBinding(@NonNull final LinearLayout rootView,
      @NonNull final Button addButton, @NonNull final EditText appWidgetText) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.appWidgetText = appWidgetText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NowWeatherWidgetConfigureBinding inflate(@NonNull final LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflated root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NowWeatherWidgetConfigureBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below, so bind receives
    // the layout's own root rather than the parent.
    final View root = inflater.inflate(
        com.smart.app.jijia.xin.MorningWeather.R.layout.now_weather_widget_configure, parent, false);
    // When attachToParent is true, parent must be non-null. The one-argument inflate passes false,
    // so a null parent is fine there.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NowWeatherWidgetConfigureBinding bind(@NonNull final View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so the code after the block can name the one that failed. For
      // example, a missing EditText leaves id at appwidget_text.
      id = R.id.add_button;
      final Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = com.smart.app.jijia.xin.MorningWeather.R.id.appwidget_text;
      final EditText appWidgetText = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new NowWeatherWidgetConfigureBinding((LinearLayout) rootView, addButton,
          appWidgetText);
    }
    // Reached only through break. getResourceName turns the numeric id into a readable resource
    // name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
