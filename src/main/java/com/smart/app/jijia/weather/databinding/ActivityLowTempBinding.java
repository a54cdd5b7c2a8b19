/*
 * View binding for the activity_low_temp layout. inflate builds the view tree and hands its root
 * to bind, which looks up each required child by id and builds the holder, or throws naming the
 * first id it could not find. getRoot returns the LinearLayout root, which also serves as
 * contentLayout.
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

public final class ActivityLowTempBinding implements ViewBinding {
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
   * Private, so an instance can only come from bind, directly or through inflate, after every
   * field has been found non-null.
   */
  private ActivityLowTempBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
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
  public static ActivityLowTempBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLowTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView means bind always gets the layout's own
    // root rather than the parent. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_low_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLowTempBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed, so the code after the block can name it.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // contentLayout is the root itself, so no lookup is done. A root that is not a LinearLayout
      // fails here with a ClassCastException, not the missing-view error.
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

      // This id comes from the R class of another package, so the lookup fails unless the layout's
      // RecyclerView uses that resource id.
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

      return new ActivityLowTempBinding((LinearLayout) rootView, btnBack, contentLayout,
          lifeContentScroll, lifeTop, recyclerview, titleView);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
