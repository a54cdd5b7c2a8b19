/*
 * Binds the four text views of a location card, plus its RelativeLayout root under two names. bind
 * finds the children by ID in the order altitude, latitude, location title, longitude. It throws
 * with the resource name of the first one that is absent; otherwise it hands them all to the
 * private constructor.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.jijia.xin.MorningWeather.R;

public final class HolderLocationItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView altitude;

  @NonNull
  public final TextView latitude;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView locationTitle;

  @NonNull
  public final TextView longitude;

  private HolderLocationItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView altitude,
      @NonNull TextView latitude, @NonNull RelativeLayout container,
      @NonNull TextView locationTitle, @NonNull TextView longitude) {
    this.rootView = rootView;
    this.altitude = altitude;
    this.latitude = latitude;
    this.container = container;
    this.locationTitle = locationTitle;
    this.longitude = longitude;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLocationItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return, so execution reaches the throw with id
    // still holding the ID of the lookup that failed.
    missingId: {
      id = R.id.altitude;
      TextView altitude = ViewBindings.findChildViewById(rootView, id);
      if (altitude == null) {
        break missingId;
      }

      id = R.id.latitude;
      TextView latitude = ViewBindings.findChildViewById(rootView, id);
      if (latitude == null) {
        break missingId;
      }

      // The cast happens only after altitude and latitude are found. For a root that is not a
      // RelativeLayout, a missing altitude is therefore reported as a missing view, not as a
      // ClassCastException.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.location_title;
      TextView locationTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationTitle == null) {
        break missingId;
      }

      id = R.id.longitude;
      TextView longitude = ViewBindings.findChildViewById(rootView, id);
      if (longitude == null) {
        break missingId;
      }

      return new HolderLocationItemBinding((RelativeLayout) rootView, altitude, latitude, container,
          locationTitle, longitude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
