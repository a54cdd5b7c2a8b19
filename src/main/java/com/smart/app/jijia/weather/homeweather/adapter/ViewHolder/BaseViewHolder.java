/*
 * Base for the holders in these adapters. It records the item and position of the latest bind and
 * whether the holder has been recycled since. It also keeps the adapter and item listener the
 * adapter hands over on each full bind. A click on the whole row becomes a short-click event on
 * that listener, while subclasses call notifyItemExposure themselves, usually on attach.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.homeweather.adapter.BaseMultiItemAdapter;

import java.util.List;

import model.GridItemListener;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Class name plus identity hash, so log lines from different instances of the same holder
     * class can be told apart.
     */
    protected final String logTag = getClass().getSimpleName() + "-" + Integer.toHexString(hashCode());

    private Context context;
    protected T item;
    private int viewType;
    protected int position;
    /**
     * Cleared on every bind and set on recycle; async callbacks check it to drop results that
     * arrive too late.
     */
    private boolean viewRecycled;

    private BaseMultiItemAdapter adapter;

    private GridItemListener itemListener;

    public BaseViewHolder(Context context, @NonNull View itemView, int itemType) {
        super(itemView);
        this.context = context;
        this.viewType = itemType;
        // A view keeps only one click listener, so a subclass that sets its own on itemView
        // replaces this one.
        itemView.setOnClickListener(this);
    }

    public BaseMultiItemAdapter getAdapter() {
        return adapter;
    }

    /**
     * Only records the new item and position; a holder that supports partial updates must override
     * this to apply the payloads to its views.
     */
    public void bindPayloads(T item, int position, List<Object> payloads) {
        this.item = item;
        this.position = position;
        viewRecycled = false;
        DebugLogUtil.logDebug(logTag, "onBindViewHolder have update value" + item + ", position:" + position);
    }

    public void setAdapter(BaseMultiItemAdapter adapter) {
        this.adapter = adapter;
    }

    public void setItemListener(GridItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public final Context getContext() {
        return context;
    }

    public final T getItem() {
        return item;
    }

    public final boolean isViewRecycled() {
        return viewRecycled;
    }

    protected final void notifyItemClick(boolean longClick) {
        // Does nothing until the adapter has set a listener on a full bind.
        if (itemListener != null) itemListener.onItemClick(longClick, getItem(), position);
    }

    protected final void notifyItemExposure() {
        if (itemListener != null) itemListener.onItemExposure(getItem(), position);
    }

    public void onBindViewHolder(T item, int position) {
        this.item = item;
        this.position = position;
        viewRecycled = false;
        DebugLogUtil.logDebug(logTag, "onBindViewHolder " + item + ", position:" + position);
    }

    @Override
    public void onClick(View v) {
        if (v == itemView) {
            notifyItemClick(false);
        }
    }

    public void onViewAttachedToWindow() {
        DebugLogUtil.logDebug(logTag, "onViewAttachedToWindow position:" + position + ", itemViewType:" + viewType);
    }

    public void onViewDetachedFromWindow() {
        DebugLogUtil.logDebug(logTag, "onViewDetachedFromWindow position:" + position + ", itemViewType:" + viewType);
    }

    public void onViewRecycled() {
        DebugLogUtil.logDebug(logTag, "onViewRecycled " + item + ", position:" + position + ", itemViewType:" + viewType);
        viewRecycled = true;
    }
}
