/*
 * Lets the user pick a township inside a county chosen earlier and saves it as an added region.
 * Province, city, county and county code arrive as intent extras. A SelectTownshipViewModel loads
 * townships for that code and reports the townships and save results through LiveData, which this
 * activity observes. Rows call onTownshipSelected, which builds the region and asks the view model
 * to save it. A successful save navigates on, passing along the initial status the view model
 * fetched.
 */
package com.smart.app.jijia.weather.city.addition.selection.hierarchy.township;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.databinding.CityActivitySelectTownshipBinding;
import com.smart.app.jijia.xin.MorningWeather.R;

import navigation.Navigator;

import area.Township;

import java.util.List;
import java.util.Objects;

public class SelectTownshipActivity extends BaseActivity {
    private String countyCode;
    private CityActivitySelectTownshipBinding binding;
    private SelectTownshipViewModel viewModel;
    private TownshipsAdapter adapter;
    private String province;
    private String city;
    private String county;

    private void initView() {
        binding.tvProvince.setText(province);
        binding.tvCity.setText(city);
        binding.tvCounty.setText(county);

        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new TownshipsAdapter();
        binding.recyclerView.setAdapter(adapter);
    }

    private void showTownships(List<Township> townships) {
        // An empty result only shows a toast, and the adapter keeps whatever it showed before.
        // This is also the path taken when the county code is missing.
        if (townships.isEmpty()) {
            Toast.makeText(this, "未查询到乡镇列表", Toast.LENGTH_SHORT).show();
            return;
        }

        // The county itself is offered as the first choice
        Township countyItem = new Township();
        countyItem.setName(county);
        // Inserting at index 0 changes the list delivered by the LiveData itself. Example: county
        // "X" with [A, B] is shown as [X, A, B].
        townships.add(0, countyItem);

        adapter.setTownships(townships);
    }

    private void onSaveResult(Boolean ok) {
        if (ok) {
            // Only an initial status of exactly TRUE counts as true; a null status, not yet
            // posted, counts as false.
            Navigator.navigateAfterSave(this, Boolean.TRUE.equals(viewModel.getInitResult().getValue()));
        } else {
            Toast.makeText(SelectTownshipActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void readIntent() {
        Intent intent = getIntent();
        // Without an intent every field stays null, and loadTownships then posts an empty list.
        if (intent == null) {
            return;
        }

        province = intent.getStringExtra("province");
        city = intent.getStringExtra("city");
        county = intent.getStringExtra("county");
        countyCode = intent.getStringExtra("countyCode");
    }

    private void observeViewModel() {
        viewModel.getTownships().observe(this, this::showTownships);
        viewModel.getSaveResult().observe(this, this::onSaveResult);
    }

    public void onTownshipSelected(Township township) {
        AddedRegion addedRegion = new AddedRegion();
        addedRegion.code = countyCode;
        addedRegion.county = county;
        addedRegion.city = city;
        addedRegion.province = province;
        // Picking the county entry stores the county alone, otherwise county and township are joined
        if (Objects.equals(county, township.name)) {
            addedRegion.name = county;
        } else {
            // Example: county "C" and township "T" give the name "CT". The code stays the county
            // code either way.
            addedRegion.name = county + township.name;
        }

        viewModel.saveRegion(addedRegion);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSystemBars();
        setSystemBarsDark(false);
        binding = DataBindingUtil.setContentView(this, R.layout.city_activity_select_township);
        binding.setActivity(this);

        // readIntent must run before initView, which displays the three names. The adapter must
        // also exist before the observers can deliver townships.
        readIntent();
        initView();

        viewModel = new SelectTownshipViewModel();
        observeViewModel();

        // Loading starts only after the observers are registered. The view model is created with
        // new, so each onCreate builds a fresh one and loads again.
        viewModel.loadTownships(countyCode);
        viewModel.fetchInitialStatus();
    }
}
