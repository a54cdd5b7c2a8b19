/*
 * Adapts the voice broadcast list, where each VoiceHolderData item's getType() value selects one
 * of five card holders and also serves as its view type and item id. Full binds go through the
 * base adapter, while binds that carry a payload go to the holder's bindPayloads so that only the
 * play state is redrawn. refreshItems is what produces those payload binds. If the RecyclerView is
 * mid-layout it waits and retries. The AdManager is created once per adapter and handed to every
 * holder through getCache.
 */
package com.smart.app.jijia.weather.voice.broadcast.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.ad.AdManager;
import com.smart.app.jijia.weather.homeweather.adapter.BaseMultiItemAdapter;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.BaseViewHolder;
import com.smart.app.jijia.weather.voice.broadcast.adapter.viewholder.Voice15daysViewHolder;
import com.smart.app.jijia.weather.voice.broadcast.adapter.viewholder.VoiceAirViewHolder;
import com.smart.app.jijia.weather.voice.broadcast.adapter.viewholder.VoiceAlarmViewHolder;
import com.smart.app.jijia.weather.voice.broadcast.adapter.viewholder.VoiceHealthViewHolder;
import com.smart.app.jijia.weather.voice.broadcast.adapter.viewholder.VoiceTodayViewHolder;
import com.smart.app.jijia.xin.MorningWeather.R;

import java.util.List;

import voicedata.VoiceHolderData;

public class VoiceModulesAdapter extends BaseMultiItemAdapter {
    /**
     * One instance per adapter, shared by all holders. Each holder casts its adapter to this class
     * and passes this cache into a new AdPlaceViewHolder whenever it binds an item that has an ad.
     */
    private AdManager cache = new AdManager(5);

    public VoiceModulesAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<Object> holder, int position, @NonNull List<Object> payloads) {
        // No payloads means a full rebind, which rebuilds the card's text and ad. Any payload,
        // such as the index sent by refreshItems, means only the item's play status changed, so
        // content is left alone.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            holder.bindPayloads(items.get(position), position, payloads);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Types 1 to 5 come from VoiceHolderData.getType() via getItemViewType. Any other type, or
        // an item of another class, falls through to the base adapter.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.holder_voice_todaylayout, parent, false);
            return new VoiceTodayViewHolder(context, view, viewType);
        } else if (viewType == 2) {
            View view = inflater.inflate(R.layout.holder_voice_alarmlayout, parent, false);
            return new VoiceAlarmViewHolder(context, view, viewType);
        } else if (viewType == 3) {
            View view = inflater.inflate(R.layout.holder_voice_healthlayout, parent, false);
            return new VoiceHealthViewHolder(context, view, viewType);
        } else if (viewType == 4) {
            View view = inflater.inflate(R.layout.holder_voice_15dayslayout, parent, false);
            return new Voice15daysViewHolder(context, view, viewType);
        } else if (viewType == 5) {
            View view = inflater.inflate(R.layout.holder_voice_airlayout, parent, false);
            return new VoiceAirViewHolder(context, view, viewType);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public long getItemId(int position) {
        // The id is the item type, so items with the same type get the same id.
        Object item = items.get(position);
        if (item instanceof VoiceHolderData) {
            return ((VoiceHolderData) item).getType();
        }
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if (item instanceof VoiceHolderData) {
            return ((VoiceHolderData) item).getType();
        }
        return super.getItemViewType(position);
    }

    public AdManager getCache() {
        return cache;
    }


    public final void refreshItems(@Nullable final List<Object> list) {
        // Does nothing until the adapter has a RecyclerView, and does nothing for a null list.
        if (list == null || recyclerView == null) return;

        // Retry later if the RecyclerView is in the middle of a layout pass
        if (recyclerView.isComputingLayout()) {
            // RecyclerView throws if it is notified while computing a layout. The call is reposted
            // every 200 ms, re-running every check, until the layout pass is over.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshItems(list);
                }
            }, 200);
            return;
        }

        for (Object item : list) {
            // The index found by equals lookup is also sent as the payload. That makes the payload
            // list non-empty, so the holder only redraws its play state.
            final int index = items.indexOf(item);
            notifyItemChanged(index, index);
        }
    }
}
