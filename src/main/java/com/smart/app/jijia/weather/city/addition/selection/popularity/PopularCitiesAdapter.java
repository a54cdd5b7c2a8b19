/*
 * Adapter for the popular-city list. Each row is a PopularCiyListItemView showing one city name
 * string; rows are created per holder and rebound by position.
 */
package com.smart.app.jijia.weather.city.addition.selection.popularity;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PopularCitiesAdapter extends RecyclerView.Adapter<PopularCitiesAdapter.ViewHolder> {
    /**
     * Starts empty, so the count is 0 until setCities is called.
     */
    private List<String> cities;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final PopularCiyListItemView listItemView;

        public ViewHolder(@NonNull PopularCiyListItemView listItemView) {
            super(listItemView);
            this.listItemView = listItemView;
        }
    }

    public PopularCitiesAdapter() {
        cities = new ArrayList<String>();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final String city = cities.get(position);
        holder.listItemView.setCity(city);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is a single view type; rows take the full parent width and wrap their height.
        final PopularCiyListItemView cityItemView = new PopularCiyListItemView(parent.getContext());
        cityItemView.setLayoutParams(
                new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                )
        );

        final ViewHolder holder = new ViewHolder(cityItemView);

        return holder;
    }

    public void setCities(List<String> cities) {
        // Keeps the caller's list by reference. This method sends no adapter notification, so rows
        // change only when the RecyclerView next binds or the owner notifies it.
        this.cities = cities;
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }
}
