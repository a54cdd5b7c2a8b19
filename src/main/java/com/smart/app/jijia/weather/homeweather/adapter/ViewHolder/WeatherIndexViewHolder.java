/*
 * Builds the home-screen card of four current-weather readings and lays them out as a two-column
 * grid that does not scroll on its own. The outer holder owns a WeatherIndexGridAdapter, whose
 * WeatherIndexItemHolder rows draw an icon, a title and a value from each IndexItem, while
 * MyItemDecorator2 pads the two columns apart. On each bind the holder rebuilds the four items
 * from the item's NowWeather and hands them to the adapter. A tap on the card or on any tile
 * reports the same click event and, inside MainActivity, switches the weather page to today.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.databinding.HolderWeatherIndexBinding;
import com.smart.app.jijia.weather.databinding.HolderWeatherIndexItemBinding;
import com.smart.app.jijia.weather.homeweather.adapter.BaseMultiItemAdapter;
import com.smart.app.jijia.weather.utils.DisplayUtil;
import com.smart.app.jijia.weather.utils.TimeUtils;
import com.smart.app.jijia.xin.MorningWeather.R;

import java.util.ArrayList;
import java.util.List;

import analytics.EventReporter;
import model.GridItemListener;
import model.ItemModel;

public class WeatherIndexViewHolder extends BaseViewHolder<ItemModel> {
    /**
     * View binding for the card layout, bound once in the constructor and reused every time this
     * recycled holder is rebound.
     */
    final HolderWeatherIndexBinding binding;
    /**
     * Created once in the constructor and kept for the holder's life, so each bind only replaces
     * the adapter's data.
     */
    private WeatherIndexGridAdapter gridAdapter = null;

    public WeatherIndexViewHolder(Context context, @NonNull View itemView, int itemType) {
        super(context, itemView, itemType);
        binding = HolderWeatherIndexBinding.bind(itemView);
        // Two spans place the four tiles in two rows of two.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };
        // The card tap and the tile taps below do the same work, so the card responds the same way
        // wherever it is touched.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The instanceof check guards the cast; in any other host the tap is ignored and
                // no event is sent.
                if (getContext() instanceof MainActivity) {
                    EventReporter.onEvent("model_click", DataMap.create().append("page", "index").append("sence", "weather_i_item"));

                    ((MainActivity) getContext()).updateWeatherFragment(TimeUtils.getToday(), true);
                }
            }
        });
        gridAdapter = new WeatherIndexGridAdapter(getContext());
        binding.gridWeatherIndex.setLayoutManager(gridLayoutManager);
        // Added only here in the constructor, because RecyclerView applies every decoration it is
        // given and adding one on each bind would pile up the offsets.
        binding.gridWeatherIndex.addItemDecoration(new MyItemDecorator2());
        binding.gridWeatherIndex.setAdapter(gridAdapter);
        gridAdapter.setItemListener(new GridItemListener() {
            // Every tile leads to the same page; switchOk, the tile object and its position are
            // ignored.
            @Override
            public void onItemClick(boolean switchOk, Object obj, int position) {
                if (getContext() instanceof MainActivity) {
                    EventReporter.onEvent("model_click", DataMap.create().append("page", "index").append("sence", "weather_i_item"));

                    ((MainActivity) getContext()).updateWeatherFragment(TimeUtils.getToday(), true);
                }
            }

            // Tiles do not report exposure separately; the card reports its own exposure in
            // onViewAttachedToWindow.
            @Override
            public void onItemExposure(Object obj, int position) {

            }
        });
    }

    /**
     * Rebuilds the four tiles in a fixed order: feels-like temperature, precipitation probability,
     * humidity and UV intensity. Each starts at "-" and takes a real value only when its source
     * section is present, so a partial NowWeather still yields four tiles; for example, with no
     * life index the fourth tile shows "-". Requires getItem().getNowWeather() to be non-null,
     * which onBindViewHolder checks before calling.
     */
    private void bindIndexItems() {
        NowWeather nowWeather = this.getItem().getNowWeather();
        WeatherIndexGridAdapter.IndexItem item01 = new WeatherIndexGridAdapter.IndexItem();
        item01.value = "-";
        item01.title = "体感温度";
        item01.iconRes = R.drawable.ic_tiganwendu;
        if (nowWeather.getCurrent() != null) {
            item01.value = nowWeather.getCurrent().getHeatIndex();
        }
        WeatherIndexGridAdapter.IndexItem item02 = new WeatherIndexGridAdapter.IndexItem();
        item02.value = "-";
        item02.title = "降水概率";
        item02.iconRes = R.drawable.ic_jaingshuigailv;
        if (this.getItem().getNowWeather().getToday() != null) {
            item02.value = nowWeather.getToday().getRainProb();
        }
        WeatherIndexGridAdapter.IndexItem item03 = new WeatherIndexGridAdapter.IndexItem();
        item03.value = "-";
        item03.title = "湿度";
        item03.iconRes = R.drawable.ic_shidu;
        if (nowWeather.getCurrent() != null) {
            item03.value = nowWeather.getCurrent().getHumidity();
        }
        WeatherIndexGridAdapter.IndexItem item04 = new WeatherIndexGridAdapter.IndexItem();
        item04.value = "-";
        item04.title = "紫外线强度";
        item04.iconRes = R.drawable.ic_ziwaixianqiangdu;
        // Both levels are checked because the UV reading sits two objects deep.
        if (nowWeather.getLifeIndex() != null && nowWeather.getLifeIndex().getUltraviolet() != null) {
            item04.value = nowWeather.getLifeIndex().getUltraviolet().getTitle();
        }

        // Insertion order sets the on-screen order: items 1 and 2 fill the first row and items 3
        // and 4 the second.
        List indexItems = new ArrayList<>();
        indexItems.add(item01);
        indexItems.add(item02);
        indexItems.add(item03);
        indexItems.add(item04);
        gridAdapter.setData(indexItems);
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        // Exposure is reported through the base class each time this attach callback runs, not
        // once per bind.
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
        // Tiles are rebuilt only when weather data exists; otherwise the grid keeps what it last
        // showed.
        if (item != null && item.getNowWeather() != null) {
            this.bindIndexItems();
        }
    }


    /**
     * Adapter for the tiles; every position inflates the same tile layout, and viewType is only
     * passed on to the holder.
     */
    public static class WeatherIndexGridAdapter extends BaseMultiItemAdapter {
        public WeatherIndexGridAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // holder_weather_index_item
            View liveItem = inflater.inflate(R.layout.holder_weather_index_item, parent, false);
            return new WeatherIndexItemHolder(context, liveItem, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List list) {
            // An empty payload list means a full rebind. Otherwise the item at this position,
            // taken from the inherited items list, goes to bindPayloads together with the payloads
            // for the holder to apply.
            if (list.isEmpty()) {
                this.onBindViewHolder(holder, position);
            } else {
                Object payload = this.items.get(position);
                holder.bindPayloads(payload, position, list);
            }
        }

        /**
         * Plain data for one tile: value is the display string ("-" when the source is missing),
         * title is the label and iconRes is a drawable id; type stays 0 as built here.
         */
        public static class IndexItem {
            int type = 0;
            String value;
            String title;
            int iconRes;
        }
    }


    /**
     * Draws one tile by setting the image from iconRes, then the title and value text.
     */
    public static class WeatherIndexItemHolder extends BaseViewHolder<WeatherIndexGridAdapter.IndexItem> {
        final HolderWeatherIndexItemBinding binding;
        private BaseAdapter adapter2 = null;

        public WeatherIndexItemHolder(Context context, @NonNull View itemView, int itemType) {
            super(context, itemView, itemType);
            binding = HolderWeatherIndexItemBinding.bind(itemView);


        }


        @Override
        public void onViewAttachedToWindow() {
            super.onViewAttachedToWindow();
            this.notifyItemExposure();
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);
        }

        @Override
        public void onBindViewHolder(WeatherIndexGridAdapter.IndexItem item, int position) {
            super.onBindViewHolder(item, position);
            // A null item leaves the previous tile's image and text in place.
            if (item != null) {
                binding.indexImage.setImageResource(item.iconRes);
                binding.indexTitle.setText(item.title);
                binding.indexValue.setText(item.value);
            }
        }

    }

    /**
     * Spaces the two grid columns apart by padding only their inner sides.
     */
    public static class MyItemDecorator2 extends RecyclerView.ItemDecoration {
        int spanCount = 2;
        int itemWidth = 170;
        int gap = 15;
        int spacing = 10;

        public MyItemDecorator2() {
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildAdapterPosition(view);
            // The column is the adapter position modulo two, so position 3 is column 1. A position
            // of -1, for a view not bound to the adapter, gives column -1, so neither branch below
            // applies and the offsets stay as super set them.
            int column = position % this.spanCount;
            int sw = DisplayUtil.getScreenWidth(parent.getContext());
            int fullContent = sw - DisplayUtil.dp2px(view.getContext(), 16) * 2;
            int column_width = fullContent / this.spanCount;
            int itemWidth = DisplayUtil.dp2px(view.getContext(), this.itemWidth);
            int spacing_dp = DisplayUtil.dp2px(view.getContext(), this.spacing);
            int spacing = (fullContent - this.spanCount * itemWidth) / (this.spanCount - 1);
            // Column 0 gets padding only on its right and column 1 only on its left, each
            // spacing_dp wide, so the outer edges stay flush and the gap between tiles is 10dp +
            // 10dp = 20dp.
            if (column == 0) {
                outRect.left = 0;
                outRect.right = spacing_dp;
            }

            if (column == 1) {
                outRect.left = spacing_dp;
                outRect.right = 0;
            }

        }
    }
}
