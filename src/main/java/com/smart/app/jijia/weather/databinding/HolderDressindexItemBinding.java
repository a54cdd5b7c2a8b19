/*
 * Gives typed access to one dress-index list item. Its RelativeLayout root holds a title, an
 * image, content text, a content layout and a details container, along with rain, temperature,
 * ultraviolet and wind-power texts. Only bind is offered, so the caller inflates the item view and
 * passes it in. bind looks up nine children in a fixed order, throws a NullPointerException naming
 * the first missing id, and casts the root only after all are found.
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

public final class HolderDressindexItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dressContent;

  @NonNull
  public final ImageView dressImg;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView rainText;

  @NonNull
  public final TextView temperatureText;

  @NonNull
  public final TextView ultravioletText;

  @NonNull
  public final TextView windPowerText;

  /**
   * Same object as rootView, taken from the single cast in bind.
   */
  @NonNull
  public final RelativeLayout itemRootLayout;

  private HolderDressindexItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dressContent, @NonNull ImageView dressImg,
      @NonNull LinearLayout detailsContainer, @NonNull RelativeLayout contentLayout,
      @NonNull TextView titleText, @NonNull TextView rainText, @NonNull TextView temperatureText,
      @NonNull TextView ultravioletText, @NonNull TextView windPowerText,
      @NonNull RelativeLayout itemRootLayout) {
    this.rootView = rootView;
    this.dressContent = dressContent;
    this.dressImg = dressImg;
    this.detailsContainer = detailsContainer;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.rainText = rainText;
    this.temperatureText = temperatureText;
    this.ultravioletText = ultravioletText;
    this.windPowerText = windPowerText;
    this.itemRootLayout = itemRootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No inflate method exists here; rootView must already be an inflated item whose root is a
   * RelativeLayout.
   */
  @NonNull
  public static HolderDressindexItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the view that was not found.
    int id;
    // Every lookup stores its id first, so a break leaves id naming the missing view; only the
    // return inside the block succeeds.
    missingId: {
      id = R.id.dress_content;
      TextView dressContent = ViewBindings.findChildViewById(rootView, id);
      if (dressContent == null) {
        break missingId;
      }

      id = R.id.dress_img;
      ImageView dressImg = ViewBindings.findChildViewById(rootView, id);
      if (dressImg == null) {
        break missingId;
      }

      // The four texts after this are looked up from the root, not from this container, so their
      // ids only need to be somewhere under the root.
      id = R.id.dress_ll_index_details_container;
      LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.dress_rl_content;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dress_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.dress_tv_rain;
      TextView rainText = ViewBindings.findChildViewById(rootView, id);
      if (rainText == null) {
        break missingId;
      }

      id = R.id.dress_tv_temperature;
      TextView temperatureText = ViewBindings.findChildViewById(rootView, id);
      if (temperatureText == null) {
        break missingId;
      }

      id = R.id.dress_tv_ultraviolet;
      TextView ultravioletText = ViewBindings.findChildViewById(rootView, id);
      if (ultravioletText == null) {
        break missingId;
      }

      id = R.id.dress_tv_wind_power;
      TextView windPowerText = ViewBindings.findChildViewById(rootView, id);
      if (windPowerText == null) {
        break missingId;
      }

      // The root is cast after all lookups, so a root of another type with a missing child reports
      // the missing id rather than a ClassCastException.
      RelativeLayout itemRootLayout = (RelativeLayout) rootView;

      return new HolderDressindexItemBinding((RelativeLayout) rootView, dressContent, dressImg,
          detailsContainer, contentLayout, titleText, rainText, temperatureText, ultravioletText,
          windPowerText, itemRootLayout);
    }
    // For example, a missing dress_img with everything else present reports dress_img, since the
    // lookups after it are never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
