/*
 * Lets the user reorder the city list by dragging up or down; swiping is switched off. Each move
 * swaps two entries in the list shared with the adapter and tells the adapter about the move. When
 * the list contains a located region, moves that land on position 0 are refused. setRegions and
 * setAdapter must both be called before any drag, and the activity calls them on every non-empty
 * load.
 */
package com.smart.app.jijia.weather.city.management.sort;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.city.management.InterestedRegionsAdapter;

import java.util.Collections;
import java.util.List;

public class RegionListItemTouchHelperCallback extends ItemTouchHelper.Callback {
    private List<AddedRegion> regions;
    private InterestedRegionsAdapter adapter;

    // 标记当前是否禁止拖动到第一个位置
    private boolean dragLocked = false;

    private boolean hasLocatedRegion() {
        // regions must be set before this runs, since iterating a null list throws.
        for (AddedRegion addedRegion : regions) {
            if (addedRegion.isLocated()) {
                return true;
            }
        }
        return false;
    }

    public void lockFirstPosition() {
        dragLocked = true;
    }

    public void unlockFirstPosition() {
        dragLocked = false;
    }

    public void setAdapter(InterestedRegionsAdapter adapter) {
        this.adapter = adapter;
    }

    public void setRegions(List<AddedRegion> regions) {
        this.regions = regions;

        // The lock is worked out again each time the list is replaced, so after the located city
        // is deleted, position 0 opens up for dragging.
        if (hasLocatedRegion()) {
            lockFirstPosition();
        } else {
            unlockFirstPosition();
        }
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView,
                                @NonNull RecyclerView.ViewHolder viewHolder) {
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        // A swipe flag of 0 means no swipe direction is ever allowed.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView,
                          @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        final int fromPos = viewHolder.getAdapterPosition();
        final int toPos = target.getAdapterPosition();

        // Dragging a row from index 2 up swaps it to index 1, but moving on over index 0 is
        // refused while locked, so the row stays at 1.
        if (dragLocked && toPos == 0) {
            // 锁定时，不能移动到第一个位置
            return false;
        } else {
            // ItemTouchHelper reports one neighbouring step at a time, so a long drag is a chain
            // of adjacent swaps on the adapter's own list.
            Collections.swap(regions, fromPos, toPos);
            adapter.notifyItemMoved(fromPos, toPos);
            return true;
        }
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Drags start only through ItemTouchHelper.startDrag, which the adapter calls from a touch
        // on the order handle.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // do nothing
    }
}
