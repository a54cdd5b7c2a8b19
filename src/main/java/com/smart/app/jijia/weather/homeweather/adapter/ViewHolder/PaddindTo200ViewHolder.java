/*
 * A placeholder row with no view, binding or context of its own. Every override defers to the base
 * class, and attaching only triggers the exposure hook.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.view.View;

import model.ItemModel;

public class PaddindTo200ViewHolder extends BaseViewHolder<ItemModel> {

    @Override
    public void onBindViewHolder(ItemModel entity, int position) {
        super.onBindViewHolder(entity, position);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }


    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        notifyItemExposure();
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
    }

    /**
     * Passes a null context and view with view type 0. Because it is protected, only subclasses or
     * same-package code can create it.
     */
    protected PaddindTo200ViewHolder() {
        super(null, null, 0);
    }

}
