/*
 * Retrofit declarations for the two legacy SDK endpoints, both returning RxJava Observables of
 * ApiResponse.
 */
package app.network.legacy;

import com.smart.sdk.weather.bean.BaseConfigBean;
import com.smart.sdk.weather.bean.NowWeather;

import api.ApiResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LegacyWeatherApi {

    /**
     * All five arguments become query parameters; t also drives the interceptor's timestamp and
     * signature headers.
     */
    @GET("/api/weather/forecast/current.do")
    Observable<ApiResponse<NowWeather>> getCurrentWeather(
            @Query("t") String t,
            @Query("area") String area,
            @Query("areaCode") String areaCode,
            @Query("needHour24") int needHour24,
            @Query("ipSearch") int ipSearch
    );

    /**
     * Takes no t parameter, so the legacy interceptor sends it without timestamp or signature
     * headers.
     */
    @GET("/api/weather/config/base.do")
    Observable<ApiResponse<BaseConfigBean>> getBaseConfig();

}
