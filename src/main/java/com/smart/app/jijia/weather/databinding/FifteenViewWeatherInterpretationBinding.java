/*
 * Holds final references to the five views of the weather interpretation layout: two title labels,
 * a ViewFlipper, and back and voice TextViews. Owning code uses them to set text, switch flipper
 * children and attach click handlers. No bindable variables are declared.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;


/** Generated-style binding base for R.layout.fifteen_view_weather_interpretation. */
public abstract class FifteenViewWeatherInterpretationBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView backButton;

    @NonNull
    public final android.widget.ViewFlipper infoFlipper;

    @NonNull
    public final android.widget.TextView title15;

    @NonNull
    public final android.widget.TextView title40;

    @NonNull
    public final android.widget.TextView voiceButton;

    /**
     * The parameters follow field order, not slot order, so a subclass must pass each view to its
     * matching parameter.
     */
    protected FifteenViewWeatherInterpretationBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView backButton, android.widget.ViewFlipper infoFlipper, android.widget.TextView title15, android.widget.TextView title40, android.widget.TextView voiceButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.infoFlipper = infoFlipper;
        this.title15 = title15;
        this.title40 = title40;
        this.voiceButton = voiceButton;
    }
}
