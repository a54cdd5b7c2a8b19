/*
 * Gives typed access to one life-index list item: a LinearLayout root with a title, an image and a
 * description text. The caller inflates the item and passes it to bind. bind casts the root, looks
 * up the three children in order and throws a NullPointerException naming the first missing id.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.jijia.xin.MorningWeather.R;

public final class HolderLifeIndexItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind casts the root once and passes it for both.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView discribText;

  @NonNull
  public final ImageView lifeImage;

  @NonNull
  public final TextView lifeTitleText;

  private HolderLifeIndexItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull TextView discribText, @NonNull ImageView lifeImage,
      @NonNull TextView lifeTitleText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.discribText = discribText;
    this.lifeImage = lifeImage;
    this.lifeTitleText = lifeTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLifeIndexItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the view that was not found.
    int id;
    // id is set before each lookup, so a break reports the view not found. The cast on the next
    // line runs first, though, and throws ClassCastException for a root that is not a
    // LinearLayout.
    missingId: {
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.life_discrib;
      TextView discribText = ViewBindings.findChildViewById(rootView, id);
      if (discribText == null) {
        break missingId;
      }

      id = R.id.life_img;
      ImageView lifeImage = ViewBindings.findChildViewById(rootView, id);
      if (lifeImage == null) {
        break missingId;
      }

      id = R.id.life_title;
      TextView lifeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (lifeTitleText == null) {
        break missingId;
      }

      return new HolderLifeIndexItemBinding((LinearLayout) rootView, rootLayout, discribText, lifeImage,
          lifeTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
