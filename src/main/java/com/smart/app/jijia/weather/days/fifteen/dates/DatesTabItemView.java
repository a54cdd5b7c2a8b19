/*
 * A tab item for the dates strip that inflates its data-binding layout into itself. It shows a
 * title string as a title line plus an optional subtitle line. It switches the container
 * background between a transparent colour when unselected and a drawable when selected.
 */
package com.smart.app.jijia.weather.days.fifteen.dates;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.smart.app.jijia.weather.databinding.FifteenViewDatesTabItemBinding;
import com.smart.app.jijia.xin.MorningWeather.R;

public class DatesTabItemView extends LinearLayout {
	private FifteenViewDatesTabItemBinding binding;

	public DatesTabItemView(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fifteen_view_dates_tab_item,
				this, true);
	}

	public void setUnselectedBackground() {
		Drawable background = getContext().getDrawable(com.smart.system.webview.R.color.transparent);
		binding.container.setBackground(background);
	}

	public void setSelectedBackground() {
		Drawable background = getContext().getDrawable(R.drawable.fifteen_dates_tab_selected_background);
		binding.container.setBackground(background);
	}

	/**
	 * Splits on newline, so "Fri\n05/03" binds title "Fri" and subtitle "05/03". A title with no
	 * newline sets the subtitle to an empty string, clearing any earlier one.
	 */
	public void setTitle(String title) {
		String[] texts = title.split("\n");
		binding.setTitle(texts[0]);
		// The second line is optional
		binding.setSubtitle(texts.length > 1 ? texts[1] : "");
	}

	/**
	 * Null becomes an empty string so the String overload never gets null; that binds both title
	 * and subtitle as empty.
	 */
	public void setTitle(CharSequence title) {
		String text = (title != null) ? title.toString() : "";
		setTitle(text);
	}
}
