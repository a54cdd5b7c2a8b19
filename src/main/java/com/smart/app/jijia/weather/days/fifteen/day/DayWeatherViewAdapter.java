/*
 * A multi-type RecyclerView adapter that renders a mixed list of plain objects, each matched to a
 * custom view. setItems replaces its own copy of the list and redraws all rows. getItemViewType
 * reads a type number from the item itself, and onCreateViewHolder builds the view for that
 * number. onBindViewHolder then pairs holder class with item class to push the data in. Ad rows
 * also receive the shared AdManager pool, the exposure listener and this adapter.
 */
package com.smart.app.jijia.weather.days.fifteen.day;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.ad.AdManager;
import com.smart.app.jijia.weather.days.fifteen.day.view.AirQualityView;
import com.smart.app.jijia.weather.days.fifteen.day.view.AllDayIndexView;
import com.smart.app.jijia.weather.days.fifteen.day.view.HourlyWeatherView;
import com.smart.app.jijia.weather.days.fifteen.day.view.LifeIndexView;
import com.smart.app.jijia.weather.days.fifteen.day.view.WeatherInterpretationView;
import com.smart.app.jijia.weather.days.fifteen.day.view.WeatherView;
import com.smart.app.jijia.weather.homeweather.adapter.BaseMultiItemAdapter;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.AdPlateViewHolder;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.BaseViewHolder;
import com.smart.app.jijia.xin.MorningWeather.R;

import java.util.ArrayList;
import java.util.List;

import exposure.ExposureListener;

import app.weather.display.HourlyForecastState;
import app.weather.display.LifeIndexSummary;
import app.weather.display.SummaryText;
import app.weather.display.WeatherSummary;

import app.weather.model.BroadcastSlot;

import bean.AdPlace;

import model.ItemModel;

public class DayWeatherViewAdapter extends BaseMultiItemAdapter {
	/**
	 * The adapter's own copy of the rows. Because setItems copies into it, a caller changing its
	 * list later does not change what is shown.
	 */
	private final List<Object> items2 = new ArrayList<>();
	/**
	 * Handed to every ad row holder on bind; it stays null if setListener is never called.
	 */
	private ExposureListener listener;

	public DayWeatherViewAdapter(Context context) {
		super(context);
	}

	public void setListener(ExposureListener listener) {
		this.listener = listener;
	}

	public void setItems(List<Object> items) {
		// Clear, then add, then notifyDataSetChanged: a full refresh with no diffing, so every
		// visible row is bound again.
		this.items2.clear();
		this.items2.addAll(items);
		notifyDataSetChanged();
	}

	@NonNull
	@Override
	public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		BaseViewHolder holder;
		// Code-built views get match-width, wrap-height layout params; the ad view is inflated
		// from a layout with the parent and does not use them.
		RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
				RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
		View view;

		switch (viewType) {
			// Numbers 1 to 7 each map to one view type. Any other number gets a bare empty View
			// with a DefaultViewHolder, so an unexpected type never fails here.
			case 1:
				view = new WeatherView(parent.getContext());
				view.setLayoutParams(layoutParams);
				holder = new WeatherViewHolder(context, (WeatherView) view, viewType);
				break;

			case 2:
				view = new AllDayIndexView(parent.getContext());
				view.setLayoutParams(layoutParams);
				holder = new AllDayIndexViewHolder(context, (AllDayIndexView) view, viewType);
				break;

			case 3:
				view = new AirQualityView(parent.getContext());
				view.setLayoutParams(layoutParams);
				holder = new AirQualityViewHolder(context, (AirQualityView) view, viewType);
				break;

			case 4:
				view = new HourlyWeatherView(parent.getContext());
				view.setLayoutParams(layoutParams);
				holder = new HourlyWeatherViewHolder(context, (HourlyWeatherView) view, viewType);
				break;

			case 5:
				view = new LifeIndexView(parent.getContext());
				view.setLayoutParams(layoutParams);
				holder = new LifeIndexViewHolder(context, (LifeIndexView) view, viewType);
				break;

			case 6:
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_plate_ad_container, parent, false);
				// Ad holders use the parent's context and all share this adapter's adPool.
				holder = new AdPlateViewHolder(parent.getContext(), view, viewType, adPool);
				break;

			case 7:
				// 新建天气解读View
				view = new WeatherInterpretationView(parent.getContext());
				view.setLayoutParams(layoutParams);
				holder = new WeatherInterpretationViewHolder(context, (WeatherInterpretationView) view, viewType);
				break;

			default:
				// 默认创建DefaultViewHolder
				view = new View(parent.getContext());
				holder = new DefaultViewHolder(context, view, viewType);
				break;
		}

		return holder;
	}

	@Override
	public void onBindViewHolder(BaseViewHolder holder, int position) {
		// Each check needs both a matching holder class and a matching item class. A row whose
		// pair matches none of them binds nothing, and its view stays as created.
		Object item = items2.get(position);

		if (holder instanceof WeatherViewHolder && item instanceof SummaryText) {
			WeatherViewHolder holder2 = (WeatherViewHolder) holder;
			holder2.weatherView.setWeather((SummaryText) item);
		}

		if (holder instanceof AllDayIndexViewHolder && item instanceof WeatherSummary) {
			AllDayIndexViewHolder holder2 = (AllDayIndexViewHolder) holder;
			holder2.indexView.setIndex((WeatherSummary) item);
		}

		if (holder instanceof WeatherInterpretationViewHolder && item instanceof ItemModel) {
			WeatherInterpretationViewHolder holder2 = (WeatherInterpretationViewHolder) holder;
			holder2.interpretationView.setInterpretation((ItemModel) item);
			holder2.interpretationView.setHostFragment(2);
		}

		if (holder instanceof AirQualityViewHolder && item instanceof BroadcastSlot) {
			AirQualityViewHolder holder2 = (AirQualityViewHolder) holder;
			holder2.airQualityView.setAirQuality((BroadcastSlot) item);
		}

		if (holder instanceof HourlyWeatherViewHolder && item instanceof HourlyForecastState) {
			HourlyWeatherViewHolder holder2 = (HourlyWeatherViewHolder) holder;
			holder2.hourlyView.setWeather((HourlyForecastState) item);
		}

		if (holder instanceof LifeIndexViewHolder && item instanceof LifeIndexSummary) {
			LifeIndexViewHolder holder2 = (LifeIndexViewHolder) holder;
			holder2.lifeIndexView.setLifeCondition((LifeIndexSummary) item);
		}

		if (holder instanceof AdPlateViewHolder && item instanceof AdPlace) {
			AdPlateViewHolder holder2 = (AdPlateViewHolder) holder;
			// The listener and this adapter are set before the holder's own bind call, so it has
			// them when it binds the AdPlace.
			holder2.setExposureListener(listener);
			holder2.setAdapter(this);
			holder2.onBindViewHolder((AdPlace) item, position);
		}
	}

	@Override
	public void onBindViewHolder(@NonNull BaseViewHolder<Object> holder, int position, List<Object> payloads) {
		// super runs first in both cases. Empty payloads mean a full bind through the two-argument
		// overload; otherwise the holder applies only the payloads to its current item.
		super.onBindViewHolder(holder, position, payloads);
		if (payloads.isEmpty()) {
			onBindViewHolder(holder, position);
		} else {
			holder.bindPayloads(items2.get(position), position, payloads);
		}
	}

	@Override
	public int getItemCount() {
		return items2.size();
	}

	@Override
	public int getItemViewType(int position) {
		int type;

		Object item = items2.get(position);
		if (item instanceof SummaryText) {
			type = ((SummaryText) item).kind;
		} else if (item instanceof WeatherSummary) {
			type = ((WeatherSummary) item).kind;
		} else if (item instanceof BroadcastSlot) {
			type = ((BroadcastSlot) item).level;
		} else if (item instanceof HourlyForecastState) {
			type = ((HourlyForecastState) item).kind;
		} else if (item instanceof LifeIndexSummary) {
			type = ((LifeIndexSummary) item).kind;
		} else if (item instanceof AdPlace) {
			type = 6;
		} else if (item instanceof ItemModel) {
			type = ((ItemModel) item).getModelType();
		} else {
			type = super.getItemViewType(position);
		}

		return type;
	}

	/**
	 * Each holder keeps a typed reference to its view so onBindViewHolder can call that view's
	 * setter directly.
	 */
	public static class WeatherViewHolder extends BaseViewHolder {
		private final WeatherView weatherView;

		public WeatherViewHolder(Context context, @NonNull WeatherView weatherView, int type) {
			super(context, weatherView, type);
			this.weatherView = weatherView;
		}
	}

	public static class AllDayIndexViewHolder extends BaseViewHolder {
		private final AllDayIndexView indexView;

		public AllDayIndexViewHolder(Context context, @NonNull AllDayIndexView allDayIndexView, int type) {
			super(context, allDayIndexView, type);
			this.indexView = allDayIndexView;
		}
	}

	public static class WeatherInterpretationViewHolder extends BaseViewHolder {
		private final WeatherInterpretationView interpretationView;

		public WeatherInterpretationViewHolder(Context context, @NonNull WeatherInterpretationView interpretationView, int type) {
			super(context, interpretationView, type);
			this.interpretationView = interpretationView;
		}
	}

	public static class AirQualityViewHolder extends BaseViewHolder {
		private final AirQualityView airQualityView;

		public AirQualityViewHolder(Context context, @NonNull AirQualityView airQualityView, int type) {
			super(context, airQualityView, type);
			this.airQualityView = airQualityView;
		}
	}

	public static class HourlyWeatherViewHolder extends BaseViewHolder {
		private final HourlyWeatherView hourlyView;

		public HourlyWeatherViewHolder(Context context, @NonNull HourlyWeatherView hourlyView, int type) {
			super(context, hourlyView, type);
			this.hourlyView = hourlyView;
		}
	}

	public static class LifeIndexViewHolder extends BaseViewHolder {
		private final LifeIndexView lifeIndexView;

		public LifeIndexViewHolder(Context context, @NonNull LifeIndexView lifeIndexView, int type) {
			super(context, lifeIndexView, type);
			this.lifeIndexView = lifeIndexView;
		}
	}

	/**
	 * Holds the empty fallback View for unknown types; onBindViewHolder has no branch for it, so
	 * nothing is bound.
	 */
	public static class DefaultViewHolder extends BaseViewHolder {
		public DefaultViewHolder(Context context, @NonNull View view, int type) {
			super(context, view, type);
		}
	}

	/**
	 * One AdManager built with 3, shared by every AdPlateViewHolder this adapter creates.
	 */
	private AdManager adPool = new AdManager(3);
}
