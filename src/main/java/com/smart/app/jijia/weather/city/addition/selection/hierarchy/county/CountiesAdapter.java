/*
 * Feeds a RecyclerView grid of counties: each cell is a CountyListItemView sized to fill the
 * parent's width, and binding passes the County at that position to the cell. The item count
 * follows the list last given to setCounties.
 */
package com.smart.app.jijia.weather.city.addition.selection.hierarchy.county;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.regionutil.County;

public class CountiesAdapter extends RecyclerView.Adapter<CountiesAdapter.ViewHolder> {
    /**
     * Empty until setCounties, so the grid shows nothing before the load posts; the stored list is
     * the caller's reference, not a copy.
     */
    private List<County> counties = new ArrayList<>();

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        County county = counties.get(i);
        holder.view.setCounty(county);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        CountyListItemView view = new CountyListItemView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    public void setCounties(List<County> counties) {
        this.counties = counties;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return counties.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final CountyListItemView view;

        public ViewHolder(@NonNull CountyListItemView view) {
            super(view);
            this.view = view;
        }
    }
}
