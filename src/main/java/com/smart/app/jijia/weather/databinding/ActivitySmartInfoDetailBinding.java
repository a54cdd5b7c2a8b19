/*
 * Abstract data-binding base for activity_smart_info_detail. It holds four view references plus a
 * bindable click listener, and the generated subclass implements setClickListener and the binding
 * pass. The static inflate methods create the tree through ViewDataBinding.inflateInternal and
 * cast the result to this type.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.app.jijia.xin.MorningWeather.R;
import com.smart.system.infostream.widget.SwipeBackLayout;
import com.smart.system.webview.view.AdWebView;

public abstract class ActivitySmartInfoDetailBinding extends ViewDataBinding {
  /**
   * Set by the subclass's setClickListener and read during the binding pass.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  @NonNull
  public final View bottomView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final SwipeBackLayout swipeBackLayout;

  @NonNull
  public final AdWebView webView;

  protected ActivitySmartInfoDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomView, FrameLayout fragmentContainer,
      SwipeBackLayout swipeBackLayout, AdWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.fragmentContainer = fragmentContainer;
    this.swipeBackLayout = swipeBackLayout;
    this.webView = webView;
  }

  /**
   * The implementation stores the listener, marks it dirty and schedules a rebind.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static ActivitySmartInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySmartInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attach false, so the returned root is detached. The component
    // argument goes to the data-binding machinery.
    return ((ActivitySmartInfoDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_smart_info_detail, null, false, component));
  }
}
