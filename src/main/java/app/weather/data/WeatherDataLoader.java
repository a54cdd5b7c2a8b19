/*
 * Turns a region's cached JSON into values posted on LiveData, and binds the push device token to
 * a user on the server. The load methods parse nowWeatherJson or dailyWeatherJson with one shared
 * Gson and call setValue directly, so they must run on the main thread. The bind methods send the
 * request on an io thread and observe on the main thread. On success they store today's date under
 * last_date_bind_umeng_token, which bindUmengToken reads to skip a second bind on the same day.
 */
package app.weather.data;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.callback.ResultCallback;
import app.network.ApiClient;
import app.network.WeatherApi;
import app.callback.PrefsUtil;
import app.weather.model.AqiSummary;
import app.weather.model.BroadcastSlot;

import bean.Weather15DayBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.utils.TimeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class WeatherDataLoader {
    private final WeatherApi pushService = ApiClient.getWeatherService();
    private final Gson gson = new Gson();

    /**
     * Push counts as on when the preference was never written, giving flag 1.
     */
    private int getPushSwitchValue() {
        boolean pushOn = PrefsUtil.getBoolean("notification_push_is_on", true);
        return pushOn ? 1 : 0;
    }

    public void bindUmengToken(String umengToken, String userID) {
        String lastGetTime = PrefsUtil.getString("last_date_bind_umeng_token", "");
        String today = TimeUtils.getToday();
        // Compares whole date strings from TimeUtils.getToday, so a bind that succeeded earlier
        // today skips the request. A failed bind wrote nothing, so the next call retries.
        if (lastGetTime.equals(today)) {
            return; // 今天已经绑定过了
        }
        String nowTs = String.valueOf(System.currentTimeMillis());

        pushService.bindUser(nowTs, umengToken, userID, getPushSwitchValue())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // today was captured before the request, so a reply arriving after
                        // midnight still records the day the call started.
                        PrefsUtil.applyString("last_date_bind_umeng_token", today);
                    }
                });
    }

    /**
     * Posts an empty AqiSummary when there is no cached JSON or no AQI section, so observers get a
     * default rather than nothing.
     */
    public void loadAqi(AddedRegion addedRegion, MutableLiveData<AqiSummary> data) {
        AqiSummary aqi = new AqiSummary();
        String realTimeJson = addedRegion.nowWeatherJson;
        if (TextUtils.isEmpty(realTimeJson)) {
            data.setValue(aqi);
            return;
        }
        NowWeather now = gson.fromJson(realTimeJson, NowWeather.class);
        NowWeather.AQIInfo aqiInfo = now.getAqiInfo();
        if (aqiInfo == null) {
            data.setValue(aqi);
            return;
        }
        aqi = new AqiSummary(aqiInfo);
        data.setValue(aqi);
    }

    public void loadLifeIndexes(AddedRegion addedRegion, MutableLiveData<List<Weather15DayBean>> data) {
        String lifeIndexesJson = addedRegion.dailyWeatherJson;
        if (TextUtils.isEmpty(lifeIndexesJson)) {
            data.setValue(new ArrayList<>());
            return;
        }
        // The anonymous TypeToken subclass keeps the generic element type, which Gson needs in
        // order to build Weather15DayBean items instead of generic maps.
        Type type = new TypeToken<List<Weather15DayBean>>() {
        }.getType();
        List<Weather15DayBean> dayBeans = gson.fromJson(lifeIndexesJson, type);
        // Gson returns null for the JSON literal null, and that null is replaced with an empty
        // list.
        if (null == dayBeans) {
            dayBeans = new ArrayList<>();
        }
        data.setValue(dayBeans);
    }

    public void loadNowWeather(AddedRegion addedRegion, MutableLiveData<NowWeather> data) {
        String realTimeJson = addedRegion.nowWeatherJson;
        // Unlike the other loaders, this one posts nothing when data is missing, so observers keep
        // the previous NowWeather.
        if (TextUtils.isEmpty(realTimeJson)) {
            return;
        }
        NowWeather now = gson.fromJson(realTimeJson, NowWeather.class);
        if (now == null) {
            return;
        }
        data.setValue(now);
    }

    public void loadAqiSummary(AddedRegion addedRegion, MutableLiveData<BroadcastSlot> data) {
        // The default slot, value -1 with an empty label, is posted when the JSON or the AQI
        // section is missing.
        BroadcastSlot result = new BroadcastSlot(-1, "");
        String realTimeJson = addedRegion.nowWeatherJson;
        if (TextUtils.isEmpty(realTimeJson)) {
            data.setValue(result);
            return;
        }
        NowWeather now = gson.fromJson(realTimeJson, NowWeather.class);
        NowWeather.AQIInfo aqiInfo = now.getAqiInfo();
        if (aqiInfo == null) {
            data.setValue(result);
            return;
        }
        result.setValue(aqiInfo.getAqi());
        result.label = aqiInfo.getDesc();
        data.setValue(result);
    }

    public void loadHourForecast(AddedRegion addedRegion, MutableLiveData<List<NowWeather.Hour24List>> data) {
        String realTimeJson = addedRegion.nowWeatherJson;
        if (TextUtils.isEmpty(realTimeJson)) {
            data.setValue(new ArrayList<>());
            return;
        }
        NowWeather now = gson.fromJson(realTimeJson, NowWeather.class);
        // A missing hourly list posts an empty list rather than null.
        List<NowWeather.Hour24List> hourForecasts = now.getHour24List();
        if (hourForecasts == null) {
            data.setValue(new ArrayList<>());
            return;
        }
        data.setValue(hourForecasts);
    }

    /**
     * 根据用户是否允许推送，绑定友盟token与服务端绑定到同一用户
     *
     * @param umengToken 友盟提供的设备token
     * @param userID     服务端提供的userID
     * @param pushOn     true 允许推送， false 不允许推送。
     */
    public void bindUmengTokenWithPushFlag(String umengToken, String userID, boolean pushOn) {
        // Skips both the once-per-day check and the stored push switch, and sends pushOn as 1 or
        // 0.
        String today = TimeUtils.getToday();
        String nowTs = String.valueOf(System.currentTimeMillis());
        pushService.bindUser(nowTs, umengToken, userID, toIntFlag(pushOn))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        PrefsUtil.applyString("last_date_bind_umeng_token", today);
                    }
                });
    }

    /**
     * 把友盟token与服务端绑定到同一用户
     *
     * @param umengToken 友盟提供的设备token
     * @param userID     服务端提供的userID
     */
    public void bindUmengTokenAlways(String umengToken, String userID) {
        // Sends the same request as bindUmengToken but without the same-day check, still using the
        // stored push switch and recording today on success.
        String today = TimeUtils.getToday();
        String nowTs = String.valueOf(System.currentTimeMillis());
        pushService.bindUser(nowTs, umengToken, userID, getPushSwitchValue())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        PrefsUtil.applyString("last_date_bind_umeng_token", today);
                    }
                });
    }

    private int toIntFlag(boolean pushOn) {
        return pushOn ? 1 : 0;
    }
}
