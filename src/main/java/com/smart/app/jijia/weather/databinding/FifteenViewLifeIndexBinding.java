/*
 * Declares the two bindable inputs of the life-index grid. One is a LifeIndexView that tile clicks
 * call back into. The other is a LifeIndexSummary whose titles fill the tiles. Subclasses store
 * each one and schedule a rebind when it is set.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.weather.display.LifeIndexSummary;
import com.smart.app.jijia.weather.days.fifteen.day.view.LifeIndexView;

/** Generated-style binding base for R.layout.fifteen_view_life_index. */
public abstract class FifteenViewLifeIndexBinding extends ViewDataBinding {
    @Bindable
    protected LifeIndexView mView;

    @Bindable
    protected LifeIndexSummary mSummary;

    protected FifteenViewLifeIndexBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The view set here is the target of tile clicks. In the shown subclass a null view makes
     * clicks do nothing.
     */
    public abstract void setView(@Nullable LifeIndexView view);

    public abstract void setSummary(@Nullable LifeIndexSummary summary);
}
