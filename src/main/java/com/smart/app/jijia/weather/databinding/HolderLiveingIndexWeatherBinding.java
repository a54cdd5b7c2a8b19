/*
 * Binds the two required children of a life-index section, a RecyclerView and a title TextView,
 * under a RelativeLayout root. bind looks each one up by ID and throws, naming the first one it
 * cannot find; otherwise it builds the binding, whose getRoot returns the root that was passed in.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.jijia.xin.MorningWeather.R;

public final class HolderLiveingIndexWeatherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView gridLifeIndex;

  @NonNull
  public final TextView lifeTitle;

  private HolderLiveingIndexWeatherBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView gridLifeIndex, @NonNull TextView lifeTitle) {
    this.rootView = rootView;
    this.gridLifeIndex = gridLifeIndex;
    this.lifeTitle = lifeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLiveingIndexWeatherBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that a break leaves it pointing at the missing view; only
    // the first missing view is reported.
    missingId: {
      id = R.id.grid_life_index;
      RecyclerView gridLifeIndex = ViewBindings.findChildViewById(rootView, id);
      if (gridLifeIndex == null) {
        break missingId;
      }

      id = R.id.life_title;
      TextView lifeTitle = ViewBindings.findChildViewById(rootView, id);
      if (lifeTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a RelativeLayout throws
      // ClassCastException here, after both lookups have succeeded.
      return new HolderLiveingIndexWeatherBinding((RelativeLayout) rootView, gridLifeIndex,
          lifeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
