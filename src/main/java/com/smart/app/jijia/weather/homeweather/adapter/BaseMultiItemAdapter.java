/*
 * Base RecyclerView adapter for lists that mix several kinds of item in one Object list.
 * Subclasses create the holders. On each full bind this class gives the holder the adapter, the
 * shared item listener and its item. It also forwards attach, detach and recycle events so holders
 * can start or release work. Rows are replaced together with setData or taken out one at a time
 * with removeItem, which needs setRecyclerView to have been called first.
 */
package com.smart.app.jijia.weather.homeweather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.BaseViewHolder;
import com.smart.system.commonlib.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import model.GridItemListener;

public abstract class BaseMultiItemAdapter extends RecyclerView.Adapter<BaseViewHolder<Object>> {

    /**
     * Rows in display order: adapter position n shows items.get(n), and subclasses read it for
     * view types and payload binds.
     */
    protected List<Object> items = new ArrayList<>();
    protected Context context;
    protected LayoutInflater inflater;
    protected RecyclerView recyclerView;
    /**
     * Shared by every holder, but copied onto a holder only during a full bind, so a newly set
     * listener reaches a holder on its next full bind.
     */
    private GridItemListener itemListener;

    public BaseMultiItemAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<Object> holder, int position) {
        // Set on every full bind so a holder, such as the ad plate, can call back into removeItem.
        holder.setAdapter(this);
        holder.setItemListener(itemListener);
        holder.onBindViewHolder(items.get(position), position);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<Object> holder, int position, @NonNull List<Object> payloads) {

    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder<Object> holder) {
        super.onViewAttachedToWindow(holder);
        holder.onViewAttachedToWindow();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder<Object> holder) {
        super.onViewDetachedFromWindow(holder);
        holder.onViewDetachedFromWindow();
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder<Object> holder) {
        super.onViewRecycled(holder);
        holder.onViewRecycled();
    }

    @NonNull
    @Override
    public BaseViewHolder<Object> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItemListener(GridItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Does nothing for a null item, an item not in the list, or before setRecyclerView; indexOf
     * and remove both match by equals, so the first equal entry goes.
     */
    public final void removeItem(@Nullable Object item) {
        DebugLogUtil.logDebug("BaseMultiItemAdapter", "removeItem item:" + item);
        if (item != null && recyclerView != null) {
            int index = items.indexOf(item);
            DebugLogUtil.logDebug("BaseMultiItemAdapter", "removeItem index:" + index);
            if (index != -1) {
                // While layout runs, the removal is retried after 200 ms, and the index is looked
                // up again on each try.
                if (recyclerView.isComputingLayout()) {
                    // RecyclerView 正在布局时不能修改数据，稍后重试
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            removeItem(item);
                        }
                    }, 200);
                } else {
                    items.remove(item);
                    notifyItemRemoved(index);
                }
            }
        }
    }

    /**
     * Replaces every row and redraws the whole list, so no per-item animations run.
     */
    public void setData(@Nullable List data) {
        DebugLogUtil.logDebug("BaseMultiItemAdapter", "setData" + "  :" + CommonUtils.getListSize(data));
        this.items.clear();
        CommonUtils.addAll(this.items, data);
        this.notifyDataSetChanged();
    }

    public final void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

}
