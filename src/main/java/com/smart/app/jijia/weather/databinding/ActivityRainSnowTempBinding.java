/*
 * View binding for the activity_rain_snow_temp layout. inflate builds the tree from that resource
 * and passes its root to bind, which resolves each required child by id in a fixed order. bind
 * then either returns a holder with all views non-null or throws with the name of the first
 * missing id. The LinearLayout root doubles as contentLayout.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.jijia.xin.MorningWeather.R;

public final class ActivityRainSnowTempBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final NestedScrollView lifeContentScroll;

  @NonNull
  public final LinearLayout lifeTop;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView titleView;

  /**
   * Only bind calls this constructor, after every lookup has succeeded.
   */
  private ActivityRainSnowTempBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull LinearLayout contentLayout, @NonNull NestedScrollView lifeContentScroll,
      @NonNull LinearLayout lifeTop, @NonNull RecyclerView recyclerview,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.contentLayout = contentLayout;
    this.lifeContentScroll = lifeContentScroll;
    this.lifeTop = lifeTop;
    this.recyclerview = recyclerview;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRainSnowTempBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRainSnowTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView afterwards rather than by inflate, so root is always
    // the layout's own root. A true flag with a null parent throws from addView.
    View root = inflater.inflate(R.layout.activity_rain_snow_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRainSnowTempBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Breaking out of this block skips the constructor, and id then holds the resource id of the
    // lookup that returned null.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Uses the root as contentLayout without a lookup, so this step cannot report a missing
      // view. A root that is not a LinearLayout throws ClassCastException.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.life_content_scroll;
      NestedScrollView lifeContentScroll = ViewBindings.findChildViewById(rootView, id);
      if (lifeContentScroll == null) {
        break missingId;
      }

      id = R.id.life_top;
      LinearLayout lifeTop = ViewBindings.findChildViewById(rootView, id);
      if (lifeTop == null) {
        break missingId;
      }

      // Looked up with the id from the com.smart.system.infostream R class rather than the app's
      // own R class.
      id = com.smart.system.infostream.R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ActivityRainSnowTempBinding((LinearLayout) rootView, btnBack, contentLayout,
          lifeContentScroll, lifeTop, recyclerview, titleView);
    }
    // Builds the NullPointerException message from the full resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
