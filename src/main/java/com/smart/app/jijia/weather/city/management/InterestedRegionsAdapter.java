/*
 * Feeds the list of saved regions into InterestedRegionListItemView rows and starts drags from
 * each row's order handle. The list it holds is the same instance the activity hands to the touch
 * callback, which swaps items in place, so getRegions returns the dragged order for saving. The
 * edit flag only reaches rows when they are next bound, which is why the activity also updates the
 * visible rows directly.
 */
package com.smart.app.jijia.weather.city.management;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.bean.AddedRegion;

import drag.DragStartListener;

import java.util.ArrayList;
import java.util.List;

public class InterestedRegionsAdapter extends RecyclerView.Adapter<InterestedRegionsAdapter.ViewHolder> {
    private List<AddedRegion> regions = new ArrayList<>();
    private DragStartListener dragListener;
    private boolean inEdit;

    public List<AddedRegion> getRegions() {
        return regions;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AddedRegion region = regions.get(position);

        holder.listItemView.setRegion(region);
        // This has to follow setRegion because the row ignores visibility changes until it has a
        // region.
        holder.listItemView.setInEdit(inEdit);
        // The listener is replaced on every bind so that it captures the holder currently shown at
        // this position.
        holder.listItemView.getOrderView().setOnTouchListener((view, event) -> onItemTouch(holder, view, event));
    }

    private boolean onItemTouch(ViewHolder holder, View view, MotionEvent event) {
        int actionMasked = event.getActionMasked();
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            // The drag starts as soon as the finger goes down on the handle, so setDragListener
            // must have been called before any row is touched.
            dragListener.onStartDrag(holder);
        } else if (actionMasked == MotionEvent.ACTION_UP) {
            view.performClick();
        }
        // Returning false leaves the event unconsumed, so the view still gets its normal touch
        // handling.
        return false;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        InterestedRegionListItemView listItemView = new InterestedRegionListItemView(parent.getContext());
        listItemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

        return new ViewHolder(listItemView);
    }

    public void setInEdit(boolean inEdit) {
        // Changing this flag does not notify the adapter and only affects rows bound afterwards.
        this.inEdit = inEdit;
    }

    public void setDragListener(DragStartListener dragListener) {
        this.dragListener = dragListener;
    }

    @Override
    public int getItemCount() {
        return regions.size();
    }

    public void setRegions(List<AddedRegion> regions) {
        // The list is kept by reference rather than copied, so later in-place swaps show up in
        // getRegions.
        this.regions = regions;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final InterestedRegionListItemView listItemView;

        public ViewHolder(@NonNull InterestedRegionListItemView listItemView) {
            super(listItemView);
            this.listItemView = listItemView;
        }
    }
}
