/*
 * Gives typed access to the weather fragment layout: a RelativeLayout root with a news button, a
 * TabLayout, a FrameLayout for top ads and a ViewPagerForbideMove. inflate builds it detached,
 * optionally adds it to the parent and calls bind. bind casts the root, looks up the four children
 * in order and throws a NullPointerException naming the first missing id.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.smart.app.jijia.weather.widget.ViewPagerForbideMove;
import com.smart.app.jijia.xin.MorningWeather.R;

public final class FragmentWeatherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView newsButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout topAdContainer;

  /**
   * Found under the id viewPager, not under a name matching this field.
   */
  @NonNull
  public final ViewPagerForbideMove weatherViewPager;

  private FragmentWeatherBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull ImageView newsButton,
      @NonNull TabLayout tabLayout, @NonNull FrameLayout topAdContainer,
      @NonNull ViewPagerForbideMove weatherViewPager) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.newsButton = newsButton;
    this.tabLayout = tabLayout;
    this.topAdContainer = topAdContainer;
    this.weatherViewPager = weatherViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeatherBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the view that was not found.
    int id;
    // Each lookup sets id before searching, so a break reports the view that failed, and only the
    // return inside the block succeeds.
    missingId: {
      // The cast comes first, so a root that is not a RelativeLayout throws ClassCastException
      // before any lookup.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.news_button;
      ImageView newsButton = ViewBindings.findChildViewById(rootView, id);
      if (newsButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_ad_container;
      // The container must exist in the layout even when it holds nothing, or bind fails here.
      FrameLayout topAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (topAdContainer == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPagerForbideMove weatherViewPager = ViewBindings.findChildViewById(rootView, id);
      if (weatherViewPager == null) {
        break missingId;
      }

      return new FragmentWeatherBinding((RelativeLayout) rootView, rootLayout, newsButton, tabLayout,
          topAdContainer, weatherViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
