/*
 * Base type for the feedback layout's binding, holding the WebView found in that layout, which a
 * subclass passes in through the constructor.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MineActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  protected MineActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }
}
