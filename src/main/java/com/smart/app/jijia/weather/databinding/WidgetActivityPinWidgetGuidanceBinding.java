/*
 * Holds the close button and the two bindable values of the widget pin guidance screen: mAppName
 * feeds the guidance text, and mActivity is the screen that a close click finishes. The generated
 * subclass implements both setters and binds the remaining views itself.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.smart.app.jijia.weather.mine.desktop.widget.DesktopWidgetPinGuidanceActivity;

public abstract class WidgetActivityPinWidgetGuidanceBinding extends ViewDataBinding {
@NonNull
public final ImageView widgetGuidanceClose;
@Bindable
    protected String mAppName;
    @Bindable
    protected DesktopWidgetPinGuidanceActivity mActivity;

    protected WidgetActivityPinWidgetGuidanceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView widgetGuidanceClose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.widgetGuidanceClose = widgetGuidanceClose;
    }
    public abstract void setAppName(@Nullable String appName);
    public abstract void setActivity(@Nullable DesktopWidgetPinGuidanceActivity activity);
}
