/*
 * Looks up the user's region from the IP-location service and hands it to a LiveData. loadIpRegion
 * builds a region with empty fields, runs the request on an IO thread and observes it on the main
 * thread. On success with all four fields present it fills the region and posts it; on error, a
 * null body or any missing field it posts the empty region. An empty code in the posted value
 * marks a failed lookup.
 */
package app.location;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.city.addition.IPLocationResult;

import app.network.ApiClient;
import app.network.WeatherApi;
import app.callback.ResultCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** 通过 IP 获取城市信息。 */
public class IpRegionHelper {

    /**
     * Taken from ApiClient once, in the constructor.
     */
    private final WeatherApi repository;

    public IpRegionHelper() {
        repository = ApiClient.getWeatherService();
    }

    public void loadIpRegion(MutableLiveData<AddedRegion> liveData) {
        // Pre-filled with empty strings so that a failed lookup still posts a region whose text
        // fields are not null.
        final AddedRegion ipRegion = new AddedRegion();
        ipRegion.province = "";
        ipRegion.city = "";
        ipRegion.county = "";
        ipRegion.code = "";

        repository.getIpLocation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultCallback<IPLocationResult>() {
                    @Override
                    public void onError(String apiErrorMessage) {
                        super.onError(apiErrorMessage);
                        liveData.postValue(ipRegion);
                    }

                    @Override
                    public void onSuccess(IPLocationResult data) {
                        // A null body or any empty field falls back to the empty region rather
                        // than a partial one.
                        if (data != null && !isIncomplete(data)) {
                            ipRegion.type = 2;
                            ipRegion.province = data.province;
                            ipRegion.city = data.city;
                            ipRegion.county = data.county;
                            // name takes the county, as the GPS path also starts its name from the
                            // district.
                            ipRegion.name = data.county;
                            ipRegion.code = data.code;
                            liveData.postValue(ipRegion);
                        } else {
                            liveData.postValue(ipRegion);
                        }
                    }
                });
    }

    /**
     * True when any of code, province, city or county is null or empty.
     */
    private boolean isIncomplete(IPLocationResult data) {
        return TextUtils.isEmpty(data.code)
                || TextUtils.isEmpty(data.province)
                || TextUtils.isEmpty(data.city)
                || TextUtils.isEmpty(data.county);
    }
}
