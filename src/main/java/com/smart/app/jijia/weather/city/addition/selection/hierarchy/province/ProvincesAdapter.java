/*
 * Feeds a RecyclerView with province rows. onCreateViewHolder builds one ProvinceListItemView per
 * holder, and onBindViewHolder hands it the province at the given position. setProvinces swaps the
 * whole list and requests a full redraw.
 */
package com.smart.app.jijia.weather.city.addition.selection.hierarchy.province;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.regionutil.Province;

import java.util.ArrayList;
import java.util.List;

public class ProvincesAdapter extends RecyclerView.Adapter<ProvincesAdapter.ViewHolder> {
    /**
     * Starts as an empty list, so getItemCount returns 0 before any data arrives. setProvinces
     * replaces it with the caller's list itself, not a copy, so later changes to that list show up
     * on the next bind.
     */
    private List<Province> provinces;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ProvinceListItemView listItem;

        public ViewHolder(@NonNull ProvinceListItemView listItem) {
            super(listItem);
            this.listItem = listItem;
        }
    }

    public ProvincesAdapter() {
        provinces = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Province province = provinces.get(position);
        holder.listItem.setProvince(province);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is only one view type, so viewType is ignored. Each row fills the parent's width
        // and takes the height of its content.
        final ProvinceListItemView cityItemView = new ProvinceListItemView(parent.getContext());
        cityItemView.setLayoutParams(
                new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                )
        );

        final ViewHolder holder = new ViewHolder(cityItemView);

        return holder;
    }

    public void setProvinces(List<Province> provinces) {
        this.provinces = provinces;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return provinces.size();
    }
}
