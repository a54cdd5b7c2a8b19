/*
 * Base type for the mine screen's binding. It exposes the views that other code reaches directly:
 * the two notification switches with their names and descriptions, the header text, the
 * notification-forbidden layout, the ad container and two icons. It also holds the fragment,
 * version, QQ group and notification flag set through abstract setters. The static inflate methods
 * build an instance from the mine_fragment_mine layout, so callers get a binding whose views are
 * already mapped.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.app.jijia.weather.mine.MineFragment;
import com.smart.app.jijia.weather.ui.layout.RoundedCornerFrameLayout;
import com.smart.app.jijia.xin.MorningWeather.R;

public abstract class MineFragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkNewVersionIcon;

  @NonNull
  public final ImageView enterQqGroupIcon;

  @NonNull
  public final LinearLayout notificationForbiddenLayout;

  @NonNull
  public final RoundedCornerFrameLayout adContainer;

  @NonNull
  public final SwitchCompat launchNotificationSwitch;

  @NonNull
  public final SwitchCompat pushNotificationSwitch;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView launchNotificationDescription;

  @NonNull
  public final TextView launchNotificationName;

  @NonNull
  public final TextView pushNotificationDescription;

  @NonNull
  public final TextView pushNotificationName;

  @Bindable
  protected MineFragment fragment;

  @Bindable
  protected String version;

  @Bindable
  protected String qqGroup;

  @Bindable
  protected boolean notificationEnabled;

  /**
   * The subclass passes the views in the order of these parameters, and each one is stored in the
   * public field of the same name.
   */
  protected MineFragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkNewVersionIcon, ImageView enterQqGroupIcon,
      LinearLayout notificationForbiddenLayout, RoundedCornerFrameLayout adContainer,
      SwitchCompat launchNotificationSwitch, SwitchCompat pushNotificationSwitch,
      TextView headerText, TextView launchNotificationDescription, TextView launchNotificationName,
      TextView pushNotificationDescription, TextView pushNotificationName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkNewVersionIcon = checkNewVersionIcon;
    this.enterQqGroupIcon = enterQqGroupIcon;
    this.notificationForbiddenLayout = notificationForbiddenLayout;
    this.adContainer = adContainer;
    this.launchNotificationSwitch = launchNotificationSwitch;
    this.pushNotificationSwitch = pushNotificationSwitch;
    this.headerText = headerText;
    this.launchNotificationDescription = launchNotificationDescription;
    this.launchNotificationName = launchNotificationName;
    this.pushNotificationDescription = pushNotificationDescription;
    this.pushNotificationName = pushNotificationName;
  }

  /**
   * The subclass implements each setter to store the value, set its dirty bit and request a
   * rebind.
   */
  public abstract void setFragment(@Nullable MineFragment fragment);

  public abstract void setVersion(@Nullable String version);

  public abstract void setQqGroup(@Nullable String qqGroup);

  public abstract void setNotificationEnabled(boolean notificationEnabled);

  @NonNull
  public static MineFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, using the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding created for that layout. The component, typed Object, is passed on
    // as given.
    return ViewDataBinding.<MineFragmentMineBinding>inflateInternal(inflater, R.layout.mine_fragment_mine, root, attachToRoot, component);
  }
}
