/*
 * Posts a region's 40-day forecast list to an observable result, either from JSON cached on the
 * region or from the model's fetch. A fetch that returns a non-empty list stamps the region's
 * update time, writes the list back to the region as JSON and saves it through the shared model,
 * so a later local load can read it.
 */
package app.weather.repository;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.kunminx.architecture.domain.message.MutableResult;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.Weather40DayBean;
import api.ApiResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.callback.ParamRunnable;
import app.region.RegionAndWeatherModel;

public class DailyWeatherRepository {
    private final RegionAndWeatherModel store = RegionAndWeatherModel.getInstance();

    public void loadFromLocal(AddedRegion region, MutableResult<ApiResponse<List<Weather40DayBean>>> output) {
        ApiResponse<List<Weather40DayBean>> result = new ApiResponse<>();
        // With nothing cached, the result posts code 0 and an empty list rather than null data.
        if (TextUtils.isEmpty(region.weather40Days)) {
            result.code = 0;
            result.data = new ArrayList<>();
            output.postValue(result);
        } else {
            Gson gson = new GsonBuilder().create();
            // The anonymous TypeToken subclass keeps the generic element type that a class literal
            // would erase, so Gson builds Weather40DayBean elements.
            Type type = new TypeToken<List<Weather40DayBean>>() {
            }.getType();
            List<Weather40DayBean> weather = gson.fromJson(region.weather40Days, type);
            DebugLogUtil.logDebug("DailyWeatherRepository", "loadWeatherFromLocal weather "+weather);
            result.data = weather;
            output.postValue(result);
        }
    }

    public void fetchWeather(AddedRegion region, MutableResult<ApiResponse<List<Weather40DayBean>>> output) {
        store.fetch40DayForecast(region, new ParamRunnable<ApiResponse<List<Weather40DayBean>>>() {
            @Override
            public void call(@Nullable ApiResponse<List<Weather40DayBean>> dayForecast) {
                ApiResponse<List<Weather40DayBean>> result = new ApiResponse<>();
                if(dayForecast==null){
                    // A null response gets code 10000 and an empty list; otherwise the server's
                    // code is kept even when its list is empty.
                    result.code=10000;
                }else{
                    result.code=dayForecast.code;
                }
                if (dayForecast != null && dayForecast.data != null && dayForecast.data.size() > 0) {
                    result.data = dayForecast.data;
                    // The time is set before cacheWeather so the saved region carries it, and an
                    // empty or missing list leaves the old cache and time as they were.
                    region.weather40DaysUpdateTime=System.currentTimeMillis();
                    cacheWeather(region,result.data);
                } else {
                    result.data = new ArrayList<>();
                }
                output.postValue(result);
            }
        });
    }

    private void cacheWeather(AddedRegion region,List<Weather40DayBean> weathers){
        Gson gson = new GsonBuilder().create();
        Type type = new TypeToken<List<Weather40DayBean>>() {
        }.getType();
        String content=gson.toJson(weathers,type);
        region.setWeather40Days(content);
        // The save gets no callback, so this method never learns whether it succeeded.
        store.saveRegion(region, null);
    }
}
