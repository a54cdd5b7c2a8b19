package app.network;

import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.bean.Weather40DayBean;
import com.smart.app.jijia.weather.city.addition.IPLocationResult;
import api.ApiResponse;

import bean.CertResponseBean;
import bean.CommonConfigBean;
import bean.Weather15DayBean;


import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import transform.TransformData;

/**
 * 天气服务API接口定义
 */
public interface WeatherApi {

    /**
     * 获取点位信息
     *
     * @return 点位信息
     */
    @GET("/api/weather/utils/ipparse.do")
    Observable<ApiResponse<IPLocationResult>> getIpLocation();

    /**
     * 获取公共配置
     *
     * @param applicationIdMD5 applicationId的MD5值
     * @return 公共配置响应
     */
    @GET("/api/nav/{applicationIdMD5}/config")
    Observable<ApiResponse<CommonConfigBean>> getCommonConfig(@Path("applicationIdMD5") String applicationIdMD5);

    /**
     * 获取证书
     *
     * @param md5 MD5参数
     * @return 证书响应
     */
    @GET("/api/nav/common/cert")
    Observable<ApiResponse<CertResponseBean>> getCert(@Query("md5") String md5);

    /**
     * 绑定用户
     *
     * @param t          时间戳
     * @param umToken    用户Token
     * @param areaCode   地区编码
     * @param notiSwitch 通知开关
     * @return 绑定结果响应
     */
    @GET("/api/weather/user/bind.do")
    Observable<ApiResponse<String>> bindUser(
            @Query("t") String t,
            @Query("umToken") String umToken,
            @Query("areaCode") String areaCode,
            @Query("notiSwitch") int notiSwitch);

    /**
     * 获取天气信息
     *
     * @param t         时间戳
     * @param area      地区编码
     * @param areaCode  区域编码
     * @param needHour24 需要24小时数据标志
     * @return 天气信息响应
     */
    @GET("/api/weather/forecast/current.do")
    Observable<ApiResponse<NowWeather>> getNowWeather(
            @Query("t") String t,
            @Query("area") String area,
            @Query("areaCode") String areaCode,
            @Query("needHour24") int needHour24);

    /**
     * 获取15天预报
     *
     * @param t         时间戳
     * @param area      地区编码
     * @param areaCode  区域编码
     * @return 15天预报响应
     */
    @GET("/api/weather/forecast/day15.do")
    Observable<ApiResponse<List<Weather15DayBean>>> get15DayWeather(
            @Query("t") String t,
            @Query("area") String area,
            @Query("areaCode") String areaCode);

    /**
     * 获取40天预报
     *
     * @param t         时间戳
     * @param area      地区编码
     * @param areaCode  区域编码
     * @return 40天预报响应
     */
    @GET("/api/weather/forecast/day40.do")
    Observable<ApiResponse<List<Weather40DayBean>>> get40DayWeather(
            @Query("t") String t,
            @Query("area") String area,
            @Query("areaCode") String areaCode);

    /**
     * 上传转化数据
     *
     * @param signature 签名
     * @param timestamp 时间戳
     * @param data      转化数据
     * @return 操作结果响应
     */
    @POST("/api/nav/transform/data")
    Observable<ApiResponse<Void>> uploadTransformData(
            @Header("signature") String signature,
            @Header("timestamp") String timestamp,
            @Body TransformData data);
}
