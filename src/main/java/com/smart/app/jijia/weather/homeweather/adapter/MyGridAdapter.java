/*
 * Grid adapter for life-index tiles: every row, whatever its view type, is inflated from
 * holder_life_index_item into a LifeIndexItemHolder, which expects a LifeIndexEntry as its item.
 * Binding, clicks and exposure go through the base adapter's shared holder wiring.
 */
package com.smart.app.jijia.weather.homeweather.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.bean.LifeCondition;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.BaseViewHolder;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.LifeIndexItemHolder;
import com.smart.app.jijia.xin.MorningWeather.R;

import java.util.List;

public class MyGridAdapter extends BaseMultiItemAdapter {

    public MyGridAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<Object> holder, int position, @NonNull List<Object> payloads) {
        // Empty payloads mean a full bind; otherwise only bindPayloads runs with the current item.
        if (payloads.isEmpty()) {
            this.onBindViewHolder(holder, position);
        } else {
            holder.bindPayloads(items.get(position), position, payloads);
        }
    }

    @Override
    @NonNull
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout serves all tiles, so viewType is only passed on to the holder.
        View holder = this.inflater.inflate(R.layout.holder_life_index_item, parent, false);
        return new LifeIndexItemHolder(context, holder, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Data for one tile: title text, drawable resource id for the icon, and the life-condition
     * content whose title LifeIndexItemHolder shows.
     */
    public static class LifeIndexEntry {
        int state;
        int iconRes;
        String title;
        LifeCondition.LifeConditionContent content;

        /**
         * state starts at 0 until setState is called.
         */
        public LifeIndexEntry() {
            state = 0;
        }

        public String getTitle() {
            return title;
        }

        public int getIconRes() {
            return iconRes;
        }

        public LifeCondition.LifeConditionContent getContent() {
            return content;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setIconRes(int iconRes) {
            this.iconRes = iconRes;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setContent(LifeCondition.LifeConditionContent content) {
            this.content = content;
        }
    }
}
