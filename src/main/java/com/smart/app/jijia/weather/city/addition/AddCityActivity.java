/*
 * Lets the user pick a region to add, either by device location with an IP fallback, by tapping a
 * popular city, or by typing keywords that go to the Baidu suggestion search. User actions are
 * passed to AddCityViewModel, which runs the work in background tasks and publishes results as
 * LiveData. observeViewModel sends each LiveData stream to its own handler here. Every region that
 * is found or located ends in saveRegion, and a true add result moves to the home screen. The
 * first already-added region's city replaces mCityName as the city scope for later suggestion
 * requests.
 */
package com.smart.app.jijia.weather.city.addition;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.city.addition.location.PermissionRationaleDialog;
import com.smart.app.jijia.weather.city.addition.location.StartApplicationDetailsSettingsDialog;
import com.smart.app.jijia.weather.city.addition.location.WaitingDialog;
import com.smart.app.jijia.weather.city.addition.search.SearchCityView;
import com.smart.app.jijia.weather.city.addition.selection.hierarchy.province.ProvincesAdapter;
import com.smart.app.jijia.weather.city.addition.selection.popularity.PopularCitiesAdapter;
import com.smart.app.jijia.weather.databinding.CityActivityAddCityBinding;
import com.smart.app.jijia.weather.experience.mode.ExitExperienceModeDialog;
import com.smart.app.jijia.weather.experience.mode.ExperienceActivity;
import com.smart.app.jijia.weather.utils.permission.PermissionHelper;
import com.smart.app.jijia.xin.MorningWeather.R;

import analytics.EventReporter;
import app.area.db.AreaDatabaseUtil;
import app.init.CityInfo;
import app.init.MapSdkInitializer;
import app.callback.PrefsUtil;
import app.location.GlobalFlag;
import app.location.LocationHelper;
import app.location.LocationMethodHelper;
import app.regionutil.Area;
import app.regionutil.Province;
import citylist.CityListState;
import experience.ExperienceModeManager;

import java.util.ArrayList;
import java.util.List;

public class AddCityActivity extends BaseActivity {
    /** 搜索建议所用的城市名称 */
    private String mCityName = "北京";

    /**
     * Makes device location requests for locateCurrentCity and is released in onDestroy.
     */
    private LocationHelper regionLocator;
    /**
     * Read only by onLocateFailed, to decide whether a failed location falls back to the IP
     * lookup.
     */
    private LocationMethodHelper networkStatus;

    /**
     * Created in onCreate and destroyed in onDestroy; it sends every keyword suggestion request.
     */
    private SuggestionSearch suggestionSearch;

    /**
     * Created in initView, shown while the system permission prompt is up, and dismissed by both
     * the granted and the denied callbacks.
     */
    private PermissionRationaleDialog rationaleDialog;

    private CityActivityAddCityBinding binding;

    private AddCityViewModel viewModel;
    private ProvincesAdapter provincesAdapter;

    private PermissionHelper permissionHelper;
    /**
     * One listener instance is reused for every suggestion request, so setting it again before
     * each request changes nothing.
     */
    private final OnGetSuggestionResultListener suggestionListener;

    public AddCityActivity() {
        suggestionListener = (result -> handleSuggestionResult(result));
    }

    /**
     * 定位结果更新时的处理
     */
    private void onLocated(AddedRegion locationResult) {
        // An empty code means the IP lookup gave no usable region, so a toast is shown and nothing
        // is saved.
        if (locationResult.code.isEmpty()) {
            Toast.makeText(AddCityActivity.this, "定位失败", Toast.LENGTH_LONG).show();
            return;
        }
        // Resets the flag in the same way as the device-location success path, so both successful
        // paths leave it disabled before saving.
        GlobalFlag.setEnabled(false);
        saveRegion(locationResult);
    }

    private void onCityFound(AddedRegion addedRegion) {
        // Receives the result of locateCityByName; an empty code means the county lookup matched
        // nothing.
        if (addedRegion.code.isEmpty()) {
            Toast.makeText(AddCityActivity.this, "未查找到此城市的信息", Toast.LENGTH_SHORT).show();
            return;
        }
        saveRegion(addedRegion);
    }

    /**
     * 设置默认城市
     */
    private void setDefaultCity(List<AddedRegion> items) {
        // Only the first item is used; an empty list, a null first item or a blank city leaves
        // mCityName at its previous value, which starts as "北京".
        if (items.isEmpty()) {
            return;
        }
        AddedRegion addedRegion = items.get(0);
        if (addedRegion == null) {
            return;
        }
        String cityName = addedRegion.city;
        if (TextUtils.isEmpty(cityName)) {
            return;
        }
        mCityName = cityName;
    }

    private void showProvinces(List<Province> provinces) {
        provincesAdapter.setProvinces(provinces);
    }

    private void onMainRequested(Boolean requested) {
        // Only a true add result leaves this page; false keeps the user here.
        if (requested) {
            navigateToHome();
        }
    }

    private void showSearchResults(List<Area> result) {
        // Wraps each Area in a CityInfo so the search view gets the same type that suggestion
        // results produce.
        List<CityInfo> cities = new ArrayList<>();
        for (Area area : result) {
            cities.add(new CityInfo(area));
        }
        binding.searchCity.setSearchResult(cities);
    }

    private void initPermissionHelper() {
        // Permission outcomes drive location: granting starts locateCurrentCity, denial shows a
        // toast, and permanent denial offers the app settings dialog instead of a prompt.
        permissionHelper = new PermissionHelper(this, new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionDeniedForever() {
                // After a permanent denial the system no longer shows its prompt, so the app's
                // settings page is the only way left to grant access.
                new StartApplicationDetailsSettingsDialog(AddCityActivity.this).show();
            }

            @Override
            public void onRequestPermission() {
                // The rationale stays on screen while the system prompt is up. onPermissionDenied and
                // onPermissionGranted dismiss it.
                rationaleDialog.show();
                permissionHelper.launchRequest();
            }

            @Override
            public void onPermissionDenied() {
                rationaleDialog.dismiss();
                Toast.makeText(AddCityActivity.this, "未获取定位权限，开启后可正常使用", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onPermissionGranted() {
                rationaleDialog.dismiss();
                locateCurrentCity();
            }
        });
    }

    private void initPopularCities() {
        // A four-column grid of eight fixed names without the "市" suffix, which onPopularCityClick
        // adds before the lookup.
        binding.popularCities.setLayoutManager(new GridLayoutManager(this, 4));
        PopularCitiesAdapter adapter = new PopularCitiesAdapter();
        binding.popularCities.setAdapter(adapter);
        List<String> cities = new ArrayList<>();
        cities.add("北京");
        cities.add("上海");
        cities.add("广州");
        cities.add("深圳");
        cities.add("杭州");
        cities.add("成都");
        cities.add("南京");
        cities.add("武汉");
        adapter.setCities(cities);
    }

    private void initProvinces() {
        binding.provinces.setLayoutManager(new GridLayoutManager(this, 4));
        // Starts empty and is filled when the provinces LiveData emits after loadProvinces.
        provincesAdapter = new ProvincesAdapter();
        binding.provinces.setAdapter(provincesAdapter);
    }

    private void initSearchListener() {
        // Every keyword change sends a new suggestion request; expanding the search hides the city
        // lists and collapsing it shows them again.
        binding.searchCity.setSearchStateChangedListener(new SearchCityView.SearchStateListener() {
            @Override
            public void onKeywordChanged(String keywords) {
                requestSuggestion(keywords);
            }

            @Override
            public void onSearchCollapsed() {
                binding.cityContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSearchExpanded() {
                binding.cityContainer.setVisibility(View.GONE);
            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onExitClick(View view) {
        handleBackAction();
    }

    /**
     * 开始自动定位
     */
    private void locateCurrentCity() {
        // The click event is reported before the waiting dialog is shown and before the location
        // request is made.
        trackLocateClick();
        WaitingDialog dialog = new WaitingDialog(this);
        dialog.show();
        regionLocator.requestLocation(new LocationHelper.LocationCallback() {
            // Both callbacks call this first, so the waiting dialog closes whatever the outcome.
            private void dismissWaiting() {
                dialog.dismiss();
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                dismissWaiting();
                // The failure is handled by onLocateFailed, which may retry with the IP lookup
                // instead of showing the message.
                onLocateFailed(errorMessage);
            }

            /**
             * 定位结果更新
             */
            @Override
            public void onSuccess(AddedRegion result) {
                dismissWaiting();
                GlobalFlag.setEnabled(false);
                saveRegion(result);
            }
        });
    }

    private void trackLocateClick() {
        // The scene tag is "noarea" when CityListState reports no area, and "area" otherwise.
        String sence = CityListState.isNoArea() ? "noarea" : "area";
        EventReporter.onEvent("position_click", DataMap.getInstance().put("sence", sence));
    }

    private void requestSuggestion(String keywords) {
        // mCityName scopes the request, citylimit(false) still allows results outside that city,
        // and extendAdcode(true) asks for the adcode that handleSuggestionResult reads through
        // getAdCode.
        suggestionSearch.setOnGetSuggestionResultListener(suggestionListener);
        /**搜索建议 */
        suggestionSearch.requestSuggestion((new SuggestionSearchOption()).city(mCityName).keyword(keywords).extendAdcode(true).citylimit(false));
    }

    private void navigateToHome() {
        // The experience-mode preference picks the target activity.
        boolean isModeExperience = PrefsUtil.getBoolean("is_experience_mode", false);
        Intent launchIntent = new Intent();
        if (isModeExperience) {
            launchIntent.setClass(this, ExperienceActivity.class);
        } else {
            launchIntent.setClass(this, MainActivity.class);
        }
        // CLEAR_TOP together with SINGLE_TOP removes the activities above an existing target
        // instance and hands it the intent through onNewIntent instead of creating a new instance.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        launchIntent.putExtra("showSplashAd", false);
        startActivity(launchIntent);
        // Finishing here keeps the add-city page from staying on the back stack under the home
        // screen.
        finish();
    }

    private void observeViewModel() {
        // The observers are tied to this activity's lifecycle, so they receive values only while
        // it is started and are removed when it is destroyed.
        viewModel.getProvinces().observe(this, (List<Province> provinces) -> showProvinces(provinces));
        viewModel.getLocatedRegion().observe(this, (AddedRegion region) -> onCityFound(region));
        viewModel.getSearchResults().observe(this, (List<Area> areas) -> showSearchResults(areas));
        viewModel.getCurrentRegion().observe(this, (AddedRegion result) -> onLocated(result));
        viewModel.getAddedRegions().observe(this, (List<AddedRegion> addedRegions) -> setDefaultCity(addedRegions));
        viewModel.getAddResult().observe(this, (Boolean added) -> onMainRequested(added));
    }

    private void initView() {
        //按钮点击
        binding.back.setOnClickListener(view -> onBackClick(view));
        // The locate button goes through handleBackAction: a permission check in normal mode, and
        // an exit-experience dialog in experience mode.
        binding.locate.setOnClickListener(view -> onExitClick(view));
        initSearchListener();
        initPopularCities();
        initProvinces();
        rationaleDialog = new PermissionRationaleDialog(this);

        // When CityListState reports no area, the back button is hidden and the page has no back
        // button of its own.
        if (CityListState.isNoArea()) {
            binding.back.setVisibility(View.GONE);
        }
    }

    private void handleSuggestionResult(SuggestionResult result) {
        // A null result or RESULT_NOT_FOUND clears the list, so results from an earlier keyword do
        // not stay on screen.
        if (null == result || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            binding.searchCity.setSearchResult(new ArrayList<>());
            return;
        }
        List<SuggestionResult.SuggestionInfo> allSuggestions = result.getAllSuggestions();
        if (allSuggestions == null) {
            binding.searchCity.setSearchResult(new ArrayList<>());
            return;
        }

        DebugLogUtil.logInfo("AddCityActivity", "handleGetSuggestionResult result " + allSuggestions.size());

        // Each suggestion becomes a CityInfo with an empty name, and the numeric adcode is turned
        // into text with String.valueOf.
        List<CityInfo> cities = new ArrayList<>();
        for (SuggestionResult.SuggestionInfo sug : allSuggestions) {
            CityInfo city = new CityInfo();
            city.name = "";
            city.district = sug.getCity();
            city.longitude = sug.getDistrict();
            city.adcode = sug.getKey();
            city.pinyin = String.valueOf(sug.getAdCode());
            cities.add(city);
        }
        binding.searchCity.setSearchResult(cities);
    }

    private void handleBackAction() {
        // Reads the same preference that navigateToHome checks.
        boolean isModeExperience = PrefsUtil.getBoolean("is_experience_mode", false);
        if (!isModeExperience) {
            permissionHelper.checkPermission();
        } else {
            new ExitExperienceModeDialog.Builder(this)
                    .withTitle(getString(R.string.experience_exit_mode_content_location))
                    .withMessage(getString(R.string.experience_exit_mode_button_location))
                    .withListener(new ExitExperienceModeDialog.ClickListener() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm() {
                            ExperienceModeManager.exitExperienceMode();
                            // recreate runs onCreate again, which rebuilds the views, observers
                            // and SDK objects, while the ViewModel and its LiveData survive.
                            recreate();
                        }
                    })
                    .build().show();
        }
    }

    private void onLocateFailed(String message) {
        // When GPS was the location method, a failure falls back to viewModel.locateCity, whose IP
        // result arrives in onLocated; otherwise the SDK message is shown.
        if (networkStatus.isGpsMethod()) {
            viewModel.locateCity();
        } else {
            Toast.makeText(AddCityActivity.this, message, Toast.LENGTH_LONG).show();
        }
    }

    public void onPopularCityClick(String cityName) {
        EventReporter.onEvent("model_click", DataMap.getInstance().put("page", "addcity").put("sence", "rmcs"));

        // For example, "北京" becomes "北京市" before the county lookup, and the result arrives in
        // onCityFound.
        cityName = cityName + "市";
        viewModel.locateCityByName(cityName);
    }

    public void saveRegion(AddedRegion region) {
        // Every add path ends here; the outcome comes back through getAddResult and
        // onMainRequested.
        viewModel.addRegion(region);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSystemBars();
        setSystemBarsDark(false);
        // The binding must exist before initView, which sets listeners and adapters on its views.
        binding = CityActivityAddCityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        AreaDatabaseUtil.initAreaDatabase(this);
        initPermissionHelper();
        viewModel = new ViewModelProvider(this).get(AddCityViewModel.class);
        // Observers are attached before loadProvinces and loadAddedRegions queue their tasks.
        observeViewModel();
        viewModel.loadProvinces();
        viewModel.loadAddedRegions();
        regionLocator = new LocationHelper();
        networkStatus = new LocationMethodHelper();
        new MapSdkInitializer();
        suggestionSearch = SuggestionSearch.newInstance();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location client and the suggestion search, because each new onCreate,
        // including one after recreate, makes new ones.
        regionLocator.release();
        suggestionSearch.destroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page exposure event fires on every resume, not only on the first display.
        EventReporter.onEvent("page_exp", DataMap.getInstance().put("page", "addcity"));
    }
}
