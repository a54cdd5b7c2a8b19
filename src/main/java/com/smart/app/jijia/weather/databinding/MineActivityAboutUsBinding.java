/*
 * Declares the abstract data-binding class for an about-us screen. It holds a title TextView and a
 * logo ImageView plus two bindable variables, and leaves their setters to a concrete subclass.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.smart.app.jijia.weather.mine.AboutUsActivity;

/**
 * 关于我们
 */
public abstract class MineActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView logoImage;

  /**
   * Marked bindable so the layout's binding expressions can observe it; it is written through
   * setTitle.
   */
  @Bindable
  protected String title;

  @Bindable
  protected AboutUsActivity activity;

  /**
   * Passes the binding component, root and local field count to ViewDataBinding, then stores the
   * two views.
   */
  protected MineActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView logoImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.logoImage = logoImage;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setActivity(@Nullable AboutUsActivity activity);
}
