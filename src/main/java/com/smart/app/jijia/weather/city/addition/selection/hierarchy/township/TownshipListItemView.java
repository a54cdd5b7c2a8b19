/*
 * A clickable township cell that shows the bound township's name. On click it hands that township
 * to the hosting SelectTownshipActivity through onTownshipSelected.
 */
package com.smart.app.jijia.weather.city.addition.selection.hierarchy.township;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.smart.app.jijia.weather.databinding.CityViewTownshipListItemBinding;
import com.smart.app.jijia.xin.MorningWeather.R;

import area.Township;

public class TownshipListItemView extends LinearLayout {
    private CityViewTownshipListItemBinding binding;
    private Township township;

    public TownshipListItemView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Receives the field's value at click time. A cell clicked before setTownship reaches the null
     * branch and only shows a toast.
     */
    private void selectTownship(Township township) {
        final Context context = getContext();
        if (context == null) {
            return;
        }

        if (township == null) {
            Toast.makeText(context, "无效的乡镇", Toast.LENGTH_SHORT).show();
            return;
        }

        // The cast requires the view's context to be the activity itself. TownshipsAdapter creates
        // cells from parent.getContext(), so the RecyclerView has to sit in that activity's own
        // context.
        SelectTownshipActivity activity = (SelectTownshipActivity) context;
        activity.onTownshipSelected(township);
    }

    private void initView(final Context context) {
        final View root = View.inflate(context, R.layout.city_view_township_list_item, this);
        binding = CityViewTownshipListItemBinding.bind(root);
        setOnClickListener(this::onItemClick);
    }

    private void onItemClick(final View view) {
        selectTownship(township);
    }

    public void setTownship(Township township) {
        this.township = township;
        binding.tvTownship.setText(township.name);
        binding.tvTownship.setSelected(true);
    }
}
