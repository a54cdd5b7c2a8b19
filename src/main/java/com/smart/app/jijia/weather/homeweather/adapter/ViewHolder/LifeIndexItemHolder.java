/*
 * Shows one life-index tile from a LifeIndexEntry: its title, its content's title and its icon,
 * over a background drawable. Exposure is reported on each attach, and taps go through the base
 * holder's row click.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.databinding.HolderLifeIndexItemBinding;
import com.smart.app.jijia.weather.homeweather.adapter.MyGridAdapter;
import com.smart.app.jijia.xin.MorningWeather.R;

public class LifeIndexItemHolder extends BaseViewHolder<MyGridAdapter.LifeIndexEntry> {

    private BaseAdapter gridAdapter = null;

    final HolderLifeIndexItemBinding binding;

    public LifeIndexItemHolder(Context context, @NonNull View itemView, int itemType) {
        super(context, itemView, itemType);
        binding = HolderLifeIndexItemBinding.bind(itemView);
    }

    @Override
    public void onBindViewHolder(MyGridAdapter.LifeIndexEntry item, int position) {
        super.onBindViewHolder(item, position);
        // A null entry leaves the tile as it was bound before; a non-null entry must have non-null
        // content, because its title is read directly.
        if (item != null) {
            binding.discribText.setText(item.getTitle());
            binding.lifeTitleText.setText(item.getContent().getTitle());
            binding.lifeImage.setImageResource(item.getIconRes());
            binding.getRoot().setBackgroundResource(R.drawable.rounded_rectangle_color_ffffff_corner_radius_12);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        // Runs on every attach, so each time a tile scrolls back into view it is reported again.
        notifyItemExposure();
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
    }
}
