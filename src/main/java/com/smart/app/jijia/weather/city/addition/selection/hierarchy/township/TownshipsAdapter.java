/*
 * Supplies township cells to the grid in SelectTownshipActivity. It creates one
 * TownshipListItemView per holder, binds it by position, and replaces all data at once through
 * setTownships.
 */
package com.smart.app.jijia.weather.city.addition.selection.hierarchy.township;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import area.Township;

public class TownshipsAdapter extends RecyclerView.Adapter<TownshipsAdapter.ViewHolder> {
    /**
     * Final and owned by the adapter. setTownships copies entries into it, so later changes to the
     * caller's list do not reach the adapter until the next call.
     */
    private final List<Township> townships;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TownshipListItemView listItem;

        public ViewHolder(@NonNull TownshipListItemView listItem) {
            super(listItem);
            this.listItem = listItem;
        }
    }

    public TownshipsAdapter() {
        townships = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Township township = townships.get(position);
        holder.listItem.setTownship(township);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Cells get the parent's context, which TownshipListItemView later casts to the activity.
        final TownshipListItemView cityItemView = new TownshipListItemView(parent.getContext());
        cityItemView.setLayoutParams(
                new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                )
        );

        final ViewHolder holder = new ViewHolder(cityItemView);

        return holder;
    }

    public void setTownships(List<Township> townships) {
        // Clearing before adding means the adapter shows exactly the new entries, never a mix of
        // old and new. A full refresh then redraws every row.
        this.townships.clear();
        this.townships.addAll(townships);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return townships.size();
    }
}
