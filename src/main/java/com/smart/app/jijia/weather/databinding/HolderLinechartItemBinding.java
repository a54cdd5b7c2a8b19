/*
 * Holds typed references to the views of a line-chart card whose root is a RelativeLayout. The
 * static bind method searches the inflated root for each required child by ID in a fixed order. It
 * stops at the first child it cannot find and throws; otherwise it hands every view to the private
 * constructor. Callers then read the public final fields, and getRoot returns the same root that
 * was passed to bind.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.smart.app.jijia.xin.MorningWeather.R;

public final class HolderLinechartItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView moreButton;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final TextView tvDecreaseDay;

  @NonNull
  public final TextView tvDecreaseDesc;

  @NonNull
  public final TextView tvIncreaseDay;

  @NonNull
  public final TextView tvIncreaseDesc;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView weather24Title;

  private HolderLinechartItemBinding(@NonNull RelativeLayout rootView, @NonNull LineChart chart,
      @NonNull LinearLayout llRoot, @NonNull RelativeLayout container,
      @NonNull TextView moreButton, @NonNull RelativeLayout topView,
      @NonNull TextView tvDecreaseDay, @NonNull TextView tvDecreaseDesc,
      @NonNull TextView tvIncreaseDay, @NonNull TextView tvIncreaseDesc,
      @NonNull TextView tvSelect, @NonNull TextView weather24Title) {
    this.rootView = rootView;
    this.chart = chart;
    this.llRoot = llRoot;
    this.container = container;
    this.moreButton = moreButton;
    this.topView = topView;
    this.tvDecreaseDay = tvDecreaseDay;
    this.tvDecreaseDesc = tvDecreaseDesc;
    this.tvIncreaseDay = tvIncreaseDay;
    this.tvIncreaseDesc = tvIncreaseDesc;
    this.tvSelect = tvSelect;
    this.weather24Title = weather24Title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLinechartItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labelled block
    // leaves id naming exactly the view that was missing; the block is left normally only through
    // the return below.
    missingId: {
      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      // No search here: container is the root itself, cast to RelativeLayout, so a root of another
      // type throws ClassCastException before the remaining children are checked.
      RelativeLayout container = (RelativeLayout) rootView;

      // This ID and the top_view ID come from com.smart.system.infostream.R rather than the app's
      // own R, so the layout must use those IDs.
      id = com.smart.system.infostream.R.id.more_button;
      TextView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = com.smart.system.infostream.R.id.top_view;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_decrease_day;
      TextView tvDecreaseDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDecreaseDay == null) {
        break missingId;
      }

      id = R.id.tv_decrease_desc;
      TextView tvDecreaseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDecreaseDesc == null) {
        break missingId;
      }

      id = R.id.tv_increase_day;
      TextView tvIncreaseDay = ViewBindings.findChildViewById(rootView, id);
      if (tvIncreaseDay == null) {
        break missingId;
      }

      id = R.id.tv_increase_desc;
      TextView tvIncreaseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvIncreaseDesc == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.weather_24_title;
      TextView weather24Title = ViewBindings.findChildViewById(rootView, id);
      if (weather24Title == null) {
        break missingId;
      }

      return new HolderLinechartItemBinding((RelativeLayout) rootView, chart, llRoot, container,
          moreButton, topView, tvDecreaseDay, tvDecreaseDesc, tvIncreaseDay, tvIncreaseDesc,
          tvSelect, weather24Title);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full name, such
    // as package:id/tv_select, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
