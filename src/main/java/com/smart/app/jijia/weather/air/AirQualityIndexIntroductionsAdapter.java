/*
 * Adapts a list of SpeechItem to rows with a single view type. Each row is an
 * AirQualityIndexIntroductionListItemView built in code and filled by handing it the item at that
 * position.
 */
package com.smart.app.jijia.weather.air;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.air.view.AirQualityIndexIntroductionListItemView;

import java.util.ArrayList;
import java.util.List;

import app.weather.model.SpeechItem;

public class AirQualityIndexIntroductionsAdapter extends RecyclerView.Adapter<AirQualityIndexIntroductionsAdapter.ViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 until setItems is called.
     */
    private List<SpeechItem> items = new ArrayList<>();

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.listItemView.setAqiIntroduction(items.get(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AirQualityIndexIntroductionListItemView itemView = new AirQualityIndexIntroductionListItemView(parent.getContext());
        // The row is built in code rather than inflated into the parent, so its full-width,
        // wrap-height params are set explicitly.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(itemView);
    }

    /**
     * Keeps the caller's list reference and redraws every row; a null list would make getItemCount
     * throw.
     */
    public void setItems(List<SpeechItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the row view with its concrete type, so binding needs no cast.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final AirQualityIndexIntroductionListItemView listItemView;

        public ViewHolder(@NonNull AirQualityIndexIntroductionListItemView itemView) {
            super(itemView);
            this.listItemView = itemView;
        }
    }
}
