/*
 * Implements ViewBinding around a LinearLayout root, which getRoot returns, and has no child view
 * fields.
 */
package com.smart.app.jijia.weather.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NowWeatherWidgetBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
