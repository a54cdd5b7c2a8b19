/*
 * Feeds a RecyclerView grid of cities: each cell is a CityListItemView sized to fill the parent's
 * width, and binding passes the City at that position to the cell. The item count is the size of
 * whatever list setCities last stored.
 */
package com.smart.app.jijia.weather.city.addition.selection.hierarchy.city;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.regionutil.City;

public class CitiesAdapter extends RecyclerView.Adapter<CitiesAdapter.ViewHolder> {
    /**
     * Starts empty so getItemCount returns 0 before the first setCities; setCities keeps the
     * caller's list reference, not a copy of it.
     */
    private List<City> cities = new ArrayList<>();

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        City city = cities.get(i);
        holder.view.setCity(city);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        CityListItemView view = new CityListItemView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final CityListItemView view;

        public ViewHolder(@NonNull CityListItemView view) {
            super(view);
            this.view = view;
        }
    }
}
