/*
 * Gives typed access to the info fragment layout, whose root is a CustomRelativeLayout holding a
 * weather button ImageView. inflate builds the layout detached, optionally adds it to the parent
 * and calls bind. bind casts the root and looks up the button, throwing a NullPointerException
 * naming the weather_button id when it is absent.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.jijia.xin.MorningWeather.R;

public final class FragmentInfoBinding implements ViewBinding {
  @NonNull
  private final com.smart.app.jijia.weather.widget.CustomRelativeLayout rootView;

  /**
   * Same object as rootView; bind casts the root once and passes it for both.
   */
  @NonNull
  public final com.smart.app.jijia.weather.widget.CustomRelativeLayout rootLayout;

  @NonNull
  public final ImageView weatherButton;

  private FragmentInfoBinding(
      @NonNull com.smart.app.jijia.weather.widget.CustomRelativeLayout rootView,
      @NonNull com.smart.app.jijia.weather.widget.CustomRelativeLayout rootLayout,
      @NonNull ImageView weatherButton) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.weatherButton = weatherButton;
  }

  @Override
  @NonNull
  public com.smart.app.jijia.weather.widget.CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so bind receives the layout root; a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the view that was not found.
    int id;
    // There is only one lookup, so a break can only leave id set to weather_button; a root of
    // another type throws ClassCastException on the cast first.
    missingId: {
      com.smart.app.jijia.weather.widget.CustomRelativeLayout rootLayout =
          (com.smart.app.jijia.weather.widget.CustomRelativeLayout) rootView;

      id = R.id.weather_button;
      ImageView weatherButton = ViewBindings.findChildViewById(rootView, id);
      if (weatherButton == null) {
        break missingId;
      }

      return new FragmentInfoBinding((com.smart.app.jijia.weather.widget.CustomRelativeLayout) rootView, rootLayout,
          weatherButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
