/*
 * Builds the single Retrofit service for the main weather API and the OkHttp client behind it. The
 * first getInstance call creates the instance through InstanceHolder, whose constructor makes the
 * Gson first and then the service from the channelVIVO base URL, building the shared OkHttpClient
 * on the way. Every request passes through HeaderInterceptor, which signs the query using the t
 * parameter and the configured secret, adds timestamp, signature and User-Agent headers, and sets
 * fixed app and device parameters. Only after that does the logging interceptor see the request.
 */
package app.network;

import android.content.Context;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.utils.SignatureUtil;
import com.smart.app.jijia.weather.utils.UserAgentUtil;

import app.callback.PrefsUtil;
import app.callback.ServerConfig;
import app.region.WeatherConfigModel;

import java.io.IOException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionSpec;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private final Gson gson;
    /**
     * Retrofit proxy for WeatherApi, made once in the constructor and handed out by
     * getWeatherService.
     */
    private final WeatherApi weatherService;
    /**
     * Built on the first getOkHttpClient call and reused by every Retrofit that createService
     * makes.
     */
    private OkHttpClient okHttpClient;
    private HttpLoggingInterceptor loggingInterceptor;

    private ApiClient() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Final, transient and static fields are skipped even when they carry Expose.
        gsonBuilder.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC);
        // field must be annotated with Expose to be included
        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
        // gson must be assigned before createService below, which passes it to
        // GsonConverterFactory.
        gson = gsonBuilder.create();

        // The base URL is read once, when the singleton is created, so later ServerConfig values
        // do not reach this service.
        weatherService = createService(ServerConfig.getBaseUrl("channelVIVO")).create(WeatherApi.class);

        //日志显示级别
        loggingInterceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
    }

    /**
     * Sets the fixed version, channel and package values plus device model and brand on the URL,
     * replacing any same-named parameter, and keeps method and body so POST bodies survive.
     */
    private static Request addCommonParams(Request request) {
        long t = System.currentTimeMillis();

        HttpUrl.Builder newUrlBuilder = request.url().newBuilder()
                .setEncodedQueryParameter("v", "1.0.5.m")
                .setEncodedQueryParameter("vn", "1.0.5.m")
                .setEncodedQueryParameter("m", Build.MODEL)
                .setEncodedQueryParameter("b", Build.BRAND)
                .setEncodedQueryParameter("ch", "vivo")
                .setEncodedQueryParameter("pkg", "com.smart.app.jijia.xin.MorningWeather");

        // 通过Url构建新的请求
        Request.Builder newRequestBuilder = request.newBuilder()
                .url(newUrlBuilder.build())
                .method(request.method(), request.body());
        return newRequestBuilder.build();
    }

    /**
     * Sets User-Agent only outside experience mode; in experience mode, or when UserAgentUtil
     * returns null, the header is left as it was.
     */
    private static void addUserAgent(Request.Builder requestBuilder) {
        Context context = WeatherApplication.getInstance().getApplicationContext();
        boolean isExperienceMode = PrefsUtil.getBoolean("is_experience_mode", false);

        String ua = !isExperienceMode ? UserAgentUtil.getUserAgent(context) : null;

        if (ua != null) {
            requestBuilder.header("User-Agent", ua);
        }
    }

    /**
     * InstanceHolder defers creation to this first call, and class initialization makes that
     * creation happen once even across threads.
     */
    public static ApiClient getInstance() {
        return InstanceHolder.instance;
    }

    public static WeatherApi getWeatherService() {
        return getInstance().weatherService;
    }

    /**
     * synchronized so concurrent first calls build one client; CLEARTEXT beside the TLS specs lets
     * plain http base URLs work, and only HTTP/1.1 is offered.
     */
    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            List<ConnectionSpec> connectionSpecList = new ArrayList<>();
            connectionSpecList.add(ConnectionSpec.MODERN_TLS);
            connectionSpecList.add(ConnectionSpec.COMPATIBLE_TLS);
            connectionSpecList.add(ConnectionSpec.CLEARTEXT);

            // HeaderInterceptor is added before the logging interceptor, so the BODY log shows the
            // request with parameters and signature headers already added.
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS) // 连接超时时长
                    .writeTimeout(15, TimeUnit.SECONDS) // 写
                    .readTimeout(15, TimeUnit.SECONDS) // 读
                    .retryOnConnectionFailure(true)
                    .sslSocketFactory(SslUtil.createSocketFactory(), SslUtil.createTrustManager()) // SSL 证书
                    .hostnameVerifier(SslUtil.createHostnameVerifier())
                    .followRedirects(true) // 允许重定向
                    .followSslRedirects(true) // 允许SSL重定向
                    .connectionSpecs(connectionSpecList)
                    .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                    .addInterceptor(new HeaderInterceptor()) // 添加自定义 Header 的拦截器
                    .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                    .build();
        }
        return okHttpClient;
    }

    /**
     * Each call builds a new Retrofit for host over the same OkHttpClient and Gson; an invalid
     * host makes Retrofit throw here.
     */
    public Retrofit createService(String host) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(host)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(getOkHttpClient()); // 前面创建好的
        return retrofitBuilder.build();
    }

    private static class InstanceHolder {
        private static ApiClient instance = new ApiClient();
    }

    /**
     * Static and stateless, so it reads the build values, prefs and config afresh on every
     * request.
     */
    public static class HeaderInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            String t = String.valueOf(System.currentTimeMillis());

            // Copy of the URL with the common parameters appended, used only to work out the
            // signed query; the request sent gets them later through addCommonParams.
            HttpUrl newUrl = request.url().newBuilder()
                    .addQueryParameter("v", "1.0.5.m")
                    .addQueryParameter("vn", "1.0.5.m")
                    .addQueryParameter("m", Build.MODEL)
                    .addQueryParameter("b", Build.BRAND)
                    .addQueryParameter("ch", "vivo")
                    .addQueryParameter("pkg", "com.smart.app.jijia.xin.MorningWeather")
                    .build();

            String query1 = newUrl.query();
            // Parameters were just appended, so this encoded query is never null and the signature
            // depends only on t being present.
            String query2 = newUrl.encodedQuery();
            // t comes from the caller's query, such as the t argument of the forecast calls;
            // requests without it, like getIpLocation, get neither timestamp nor signature.
            String timestamp = newUrl.queryParameter("t");

            Request.Builder builder = request.newBuilder();

            // the signing secret itself is never written to the log
            DebugLogUtil.logDebugFormat("ServiceGenerator", "HttpHeaderInterceptor.intercept md5before:%s", WeatherConfigModel.getInstance().getConfig() == null
                    ? "" : "***");
            DebugLogUtil.logDebugFormat("ServiceGenerator", "HttpHeaderInterceptor.intercept query1:%s", query1);
            DebugLogUtil.logDebugFormat("ServiceGenerator", "HttpHeaderInterceptor.intercept query2:%s", query2);

            if (timestamp != null) {
                DebugLogUtil.logDebugFormat("ServiceGenerator", "HttpHeaderInterceptor.intercept timestamp:%s", timestamp);
                builder.header("timestamp", timestamp);
            }
            if (timestamp != null && query2 != null) {
                // Example: for ?t=123&area=X the signed text is t=123&area=X&v=1.0.5.m and the
                // rest up to pkg, then 123, then the config secret, or nothing while no config is
                // loaded.
                String signature = SignatureUtil.sign(query2 + timestamp + (WeatherConfigModel.getInstance().getConfig() != null ? WeatherConfigModel.getInstance().getConfig().secret : ""));
                builder.header("signature", signature);
            }

            addUserAgent(builder);

            // The built request still carries the caller's URL, so addCommonParams sets the
            // parameters on it before it goes down the chain.
            return chain.proceed(addCommonParams(builder.build()));
        }
    }
}
