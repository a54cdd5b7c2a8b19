/*
 * Shows the home-screen life-index card: a three-column grid, not scrollable on its own, of up to
 * six lifestyle indices taken from the item's LifeCondition, drawn by MyGridAdapter and spaced by
 * MyItemDecorator3. Each bind rebuilds the entry list, or clears it when there is no life data.
 * Tapping the card opens LifeIndexActivity on index 0, while tapping a tile opens it on the index
 * that tile shows. Both taps pass the NowWeather along and report the same click event.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.LifeIndexActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.LifeCondition;
import com.smart.app.jijia.weather.databinding.HolderLiveingIndexWeatherBinding;
import com.smart.app.jijia.weather.homeweather.adapter.MyGridAdapter;
import com.smart.app.jijia.weather.utils.DisplayUtil;
import com.smart.app.jijia.xin.MorningWeather.R;

import java.util.ArrayList;
import java.util.List;

import analytics.EventReporter;

import model.GridItemListener;
import model.ItemModel;

public class WeatherLiveingViewHolder extends BaseViewHolder<ItemModel> {
    final HolderLiveingIndexWeatherBinding binding;
    private MyGridAdapter gridAdapter = null;

    public WeatherLiveingViewHolder(Context context, @NonNull View itemView, int itemType) {
        super(context, itemView, itemType);

        binding = HolderLiveingIndexWeatherBinding.bind(itemView);
        // Three spans give two full rows when all six entries are present.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.onEvent("model_click", DataMap.create().append("page", "index").append("sence", "drshzs"));

                Intent intent = new Intent(getContext(), LifeIndexActivity.class);
                // The card-level tap always opens index 0, whatever tiles are shown.
                intent.putExtra("intent_erxtal_data_which_life", 0);
                intent.putExtra("intent_erxtal_data_weather", getItem().getNowWeather());
                getContext().startActivity(intent);
            }
        });
        gridAdapter = new MyGridAdapter(getContext());
        binding.gridLifeIndex.setLayoutManager(gridLayoutManager);
        binding.gridLifeIndex.addItemDecoration(new MyItemDecorator3());
        binding.gridLifeIndex.setAdapter(gridAdapter);
        gridAdapter.setItemListener(new GridItemListener() {
            @Override
            public void onItemClick(boolean switchOk, Object obj, int position) {
                EventReporter.onEvent("model_click", DataMap.create().append("page", "index").append("sence", "drshzs"));

                Intent intent = new Intent(getContext(), LifeIndexActivity.class);
                // The position goes through LifeIndexActivity.lifeIndexOf together with the
                // LifeCondition. bindLivingItems packs the tiles after skipping null entries, so a
                // position alone does not say which index a tile shows.
                intent.putExtra("intent_erxtal_data_which_life", LifeIndexActivity.lifeIndexOf(getItem().getNowWeather().getLifeIndex(), position));
                intent.putExtra("intent_erxtal_data_weather", getItem().getNowWeather());
                getContext().startActivity(intent);
            }

            @Override
            public void onItemExposure(Object obj, int position) {

            }
        });
    }

    /**
     * Builds entries in a fixed order (dress, cold, fishing, morning exercise, allergy, UV) and
     * skips any that is null, so the remaining tiles close up. For example, with fishing missing,
     * the exercise tile takes position 2. Requires a non-null NowWeather and LifeCondition, which
     * onBindViewHolder checks.
     */
    private void bindLivingItems() {
        List lifeIndexEntries = new ArrayList<>();

        LifeCondition lifeCondition = this.getItem().getNowWeather().getLifeIndex();

        if (lifeCondition.getDress() != null) {
            MyGridAdapter.LifeIndexEntry lifeIndexEntry = new MyGridAdapter.LifeIndexEntry();
            lifeIndexEntry.setContent(lifeCondition.getDress());
            lifeIndexEntry.setIconRes(R.drawable.living_clothes);
            lifeIndexEntry.setTitle("穿衣指数");
            lifeIndexEntries.add(lifeIndexEntry);
        }

        if (lifeCondition.getCold() != null) {
            MyGridAdapter.LifeIndexEntry lifeIndexEntry = new MyGridAdapter.LifeIndexEntry();
            lifeIndexEntry.setContent(lifeCondition.getCold());
            lifeIndexEntry.setIconRes(R.drawable.living_cold);
            lifeIndexEntry.setTitle("感冒指数");
            lifeIndexEntries.add(lifeIndexEntry);
        }

        if (lifeCondition.getFish() != null) {
            MyGridAdapter.LifeIndexEntry lifeIndexEntry = new MyGridAdapter.LifeIndexEntry();
            lifeIndexEntry.setContent(lifeCondition.getFish());
            lifeIndexEntry.setIconRes(R.drawable.living_fish);
            lifeIndexEntry.setTitle("钓鱼指数");
            lifeIndexEntries.add(lifeIndexEntry);
        }

        if (lifeCondition.getExercise() != null) {
            MyGridAdapter.LifeIndexEntry lifeIndexEntry = new MyGridAdapter.LifeIndexEntry();
            lifeIndexEntry.setContent(lifeCondition.getExercise());
            lifeIndexEntry.setIconRes(R.drawable.living_sport);
            lifeIndexEntry.setTitle("晨练指数");
            lifeIndexEntries.add(lifeIndexEntry);
        }

        if (lifeCondition.getAllergy() != null) {
            MyGridAdapter.LifeIndexEntry lifeIndexEntry = new MyGridAdapter.LifeIndexEntry();
            lifeIndexEntry.setContent(lifeCondition.getAllergy());
            lifeIndexEntry.setIconRes(R.drawable.living_allergy);
            lifeIndexEntry.setTitle("过敏指数");
            lifeIndexEntries.add(lifeIndexEntry);
        }

        if (lifeCondition.getUltraviolet() != null) {
            MyGridAdapter.LifeIndexEntry lifeIndexEntry = new MyGridAdapter.LifeIndexEntry();
            lifeIndexEntry.setContent(lifeCondition.getUltraviolet());
            lifeIndexEntry.setIconRes(R.drawable.living_ultraviolet);
            lifeIndexEntry.setTitle("紫外线指数");
            lifeIndexEntries.add(lifeIndexEntry);
        }

        gridAdapter.setData(lifeIndexEntries);
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        this.notifyItemExposure();
        DebugLogUtil.logDebug(logTag, "onViewAttachedToWindow" + this.getItem().getNowWeather());
    }

    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
        DebugLogUtil.logDebug(logTag, "onViewDetachedFromWindow");
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        DebugLogUtil.logDebug(logTag, "onViewRecycled");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onBindViewHolder(ItemModel item, int position) {
        super.onBindViewHolder(item, position);
        DebugLogUtil.logDebug(logTag, "onBindViewHolder" + this.getItem().getNowWeather());
        if (item != null && item.getNowWeather() != null && item.getNowWeather().getLifeIndex() != null) {
            this.bindLivingItems();
        } else {
            // Clearing the grid keeps a recycled holder from showing the previous item's indices
            // when the new item has no life data.
            gridAdapter.setData(new ArrayList<>());
        }
    }

    /**
     * Pads the three columns so each tile keeps itemWidth dp and the leftover width is shared
     * evenly between the two gaps.
     */
    public static class MyItemDecorator3 extends RecyclerView.ItemDecoration {
        int spanCount = 3;
        int itemWidth = 100;
        int gap = 15;

        public MyItemDecorator3() {
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildAdapterPosition(view);
            // A position of -1 gives column -1, so no branch applies and the offsets stay as super
            // set them.
            int column = position % this.spanCount;
            // Split the width left over by the items between the three columns
            int sw = DisplayUtil.getScreenWidth(parent.getContext());
            // Usable width is the screen width minus 16dp twice on each side, 64dp in all.
            int fullContent = sw - DisplayUtil.dp2px(view.getContext(), 16) * 2 - DisplayUtil.dp2px(view.getContext(), 16) * 2;

            int column_width = fullContent / this.spanCount;
            int itemWidth = DisplayUtil.dp2px(view.getContext(), this.itemWidth);
            // item2spacing is what one column has left after its tile. Each column's left and
            // right offsets below add up to exactly this amount, so every tile keeps itemWidth.
            int item2spacing = column_width - itemWidth;
            // spacing is the gap between neighbouring tiles: the total leftover width split over
            // the two gaps.
            int spacing = (fullContent - this.spanCount * itemWidth) / (this.spanCount - 1);
            // Example at 1440px wide and density 3: fullContent 1248, column_width 416, itemWidth
            // 300, item2spacing 116 and spacing 174. The offsets become 0/116, 58/58 and 116/0, so
            // each column's offsets sum to 116 and both gaps are 116 + 58 = 174.
            if (column == 0) {

                outRect.left = 0;
                outRect.right = item2spacing;
            }

            if (column == 1) {

                outRect.left = spacing - item2spacing;
                outRect.right = item2spacing * 2 - spacing;
            }

            if (column == 2) {

                outRect.left = item2spacing;
                outRect.right = 0;
            }

        }
    }
}
