/*
 * Gives typed access to the home screen layout. It holds a RelativeLayout root, a background view,
 * the title and top bars with city name, location and add-city controls, a permission notice text
 * and a ViewPager. inflate builds the layout detached, optionally adds it to the parent and calls
 * bind. bind casts the root, then looks up nine children in a fixed order and throws a
 * NullPointerException naming the first one absent, so that order decides which id is reported
 * when several are missing.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.smart.app.jijia.xin.MorningWeather.R;
import com.smart.system.uikit.widget.MarqueeTextView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind casts the root once and passes it for both.
   */
  @NonNull
  public final RelativeLayout homeRoot;

  @NonNull
  public final View homeBg;

  @NonNull
  public final LinearLayout cityNameLayout;

  @NonNull
  public final TextView locationPermissionText;

  @NonNull
  public final ImageView addCityIcon;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final MarqueeTextView locationText;

  @NonNull
  public final ViewPager viewPager;

  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout homeRoot,
      @NonNull View homeBg, @NonNull LinearLayout cityNameLayout,
      @NonNull TextView locationPermissionText, @NonNull ImageView addCityIcon,
      @NonNull ImageView locationIcon, @NonNull ConstraintLayout titleLayout,
      @NonNull RelativeLayout topLayout, @NonNull MarqueeTextView locationText,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.homeRoot = homeRoot;
    this.homeBg = homeBg;
    this.cityNameLayout = cityNameLayout;
    this.locationPermissionText = locationPermissionText;
    this.addCityIcon = addCityIcon;
    this.locationIcon = locationIcon;
    this.titleLayout = titleLayout;
    this.topLayout = topLayout;
    this.locationText = locationText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so root is the layout's own RelativeLayout; attachToParent true
    // needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the view that was not found.
    int id;
    // Every lookup sets id first, so a break leaves id naming the view not found; the return
    // inside the block is the only success path.
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even if children are also missing.
      RelativeLayout homeRoot = (RelativeLayout) rootView;

      id = R.id.home_bg;
      // findChildViewById searches under the root by id and returns null when nothing matches,
      // which triggers the break.
      View homeBg = ViewBindings.findChildViewById(rootView, id);
      if (homeBg == null) {
        break missingId;
      }

      id = R.id.home_ll_city_name;
      LinearLayout cityNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityNameLayout == null) {
        break missingId;
      }

      id = R.id.home_tv_location_permission_not_granted;
      TextView locationPermissionText = ViewBindings.findChildViewById(rootView, id);
      if (locationPermissionText == null) {
        break missingId;
      }

      id = R.id.iv_add_city;
      ImageView addCityIcon = ViewBindings.findChildViewById(rootView, id);
      if (addCityIcon == null) {
        break missingId;
      }

      id = R.id.iv_loc;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.rv_title;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.rv_top;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_location;
      MarqueeTextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      // Last check: reaching the return below means all nine children were found.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentHomeBinding((RelativeLayout) rootView, homeRoot, homeBg, cityNameLayout,
          locationPermissionText, addCityIcon, locationIcon, titleLayout, topLayout, locationText,
          viewPager);
    }
    // If, for example, home_bg and view_pager were both absent, this reports home_bg, since the
    // first failed lookup ends the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
