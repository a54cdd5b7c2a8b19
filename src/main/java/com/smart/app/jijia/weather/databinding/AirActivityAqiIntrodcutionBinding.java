/*
 * Abstract data-binding base whose subclass implements setActivity and the binding pass. The
 * constructor stores the two view references it is given after the base ViewDataBinding setup.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.air.AirQualityIndexIntroductionActivity;

/**
 * Layout with one variable, the introduction activity. backBtn and recyclerView are fixed references
 * to views in the layout.
 */
public abstract class AirActivityAqiIntrodcutionBinding extends ViewDataBinding {
  /**
   * Set through setActivity and read by the subclass during binding.
   */
  @Bindable
  protected AirQualityIndexIntroductionActivity mActivity;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The views are assigned once here, so backBtn and recyclerView never change after construction.
   */
  protected AirActivityAqiIntrodcutionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backBtn, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.recyclerView = recyclerView;
  }

  /**
   * Null is accepted, per the annotation.
   */
  public abstract void setActivity(@Nullable AirQualityIndexIntroductionActivity activity);
}
