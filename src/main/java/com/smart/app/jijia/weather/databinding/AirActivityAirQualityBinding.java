/*
 * Abstract data-binding base for the air-quality screen. It declares three bindable variables, an
 * AqiSummary, an AirQualityActivity and an AddedRegion, plus six final view references passed in
 * by the generated subclass. The subclass implements the three setters and decides how each
 * variable reaches the views.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.smart.app.jijia.weather.air.AirQualityActivity;
import com.smart.app.jijia.weather.air.view.AirDetailView;
import com.smart.app.jijia.weather.air.view.AirQualityDashboardView;
import com.smart.app.jijia.weather.bean.AddedRegion;

import app.weather.model.AqiSummary;

public abstract class AirActivityAirQualityBinding extends ViewDataBinding {
  /**
   * The bindable variables are stored here so the subclass can read them in its binding pass; they
   * are set through the setters below.
   */
  @Bindable
  protected AqiSummary mAirQualityInfo;

  @Bindable
  protected AirQualityActivity mActivity;

  @Bindable
  protected AddedRegion mRegion;

  @NonNull
  public final FrameLayout airAdContainer;

  @NonNull
  public final AirDetailView airdAirDetail;

  @NonNull
  public final AirQualityDashboardView airdAirQuality;

  @NonNull
  public final TextView area;

  @NonNull
  public final FrameLayout aqiAdContainer;

  @NonNull
  public final FrameLayout suggestAdContainer;

  /**
   * Views are assigned once in the constructor, so these references stay fixed for the binding's
   * lifetime.
   */
  protected AirActivityAirQualityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout airAdContainer, AirDetailView airdAirDetail,
      AirQualityDashboardView airdAirQuality, TextView area, FrameLayout aqiAdContainer,
      FrameLayout suggestAdContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.airAdContainer = airAdContainer;
    this.airdAirDetail = airdAirDetail;
    this.airdAirQuality = airdAirQuality;
    this.area = area;
    this.aqiAdContainer = aqiAdContainer;
    this.suggestAdContainer = suggestAdContainer;
  }

  /**
   * Each setter accepts null. The implementation then shows empty text or skips the click action.
   */
  public abstract void setAirQualityInfo(@Nullable AqiSummary info);

  public abstract void setActivity(@Nullable AirQualityActivity activity);

  public abstract void setRegion(@Nullable AddedRegion region);
}
