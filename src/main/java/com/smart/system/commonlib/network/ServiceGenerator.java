/*
 * Holds a lazily created singleton that owns a Retrofit-made Service and a shared OkHttpClient.
 * The holder class is loaded on the first getInstance or getService call, and the JVM's class
 * initialisation builds the instance only once. The constructor first gets the shared client
 * through getClient, then builds Retrofit with a fixed base URL and a Gson that has strict field
 * rules. newOkHttpClient and newRetrofit are public, so other code can build its own client and
 * Retrofit with the same settings.
 */
package com.smart.system.commonlib.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.smart.system.commonlib.CommonUtils;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.logging.HttpLoggingInterceptor;

public class ServiceGenerator {

    private static final String TAG = "ServiceGenerator";

    private static final Gson GSON = new GsonBuilder()
            .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
            .excludeFieldsWithoutExposeAnnotation()
            .create();

    private final Service service;
    /**
     * Created on demand and shared, with access guarded by the synchronized getClient.
     */
    private OkHttpClient httpClient;

    public static ServiceGenerator getInstance() {
        return ServiceGeneratorHolder.instance;
    }

    public static Service getService() {
        return getInstance().service;
    }

    public static OkHttpClient newOkHttpClient(@Nullable List<Interceptor> interceptors) {
        // CLEARTEXT is listed too, so plain http URLs are allowed next to both TLS profiles.
        List<ConnectionSpec> specList = new ArrayList<>();
        specList.add(ConnectionSpec.MODERN_TLS);
        specList.add(ConnectionSpec.COMPATIBLE_TLS);
        specList.add(ConnectionSpec.CLEARTEXT);
        // Each timeout is 15 seconds and only HTTP/1.1 is used. The BODY-level logger is added
        // before the caller's interceptors, so they run inside it in the chain and it logs full
        // bodies.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15L, TimeUnit.SECONDS)
                .readTimeout(15L, TimeUnit.SECONDS)
                .writeTimeout(15L, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .sslSocketFactory(SSLSocketClient.getSSLSocketFactory(), SSLSocketClient.createTrustAllManager())
                .hostnameVerifier(SSLSocketClient.getHostnameVerifier())
                .followRedirects(true)
                .followSslRedirects(true)
                .connectionSpecs(specList)
                .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY));
        // Extra interceptors are appended in list order. getClient passes null, so it adds none.
        if (!CommonUtils.isEmptyCollection(interceptors)) {
            for (int i = 0; i < interceptors.size(); i++) {
                builder.addInterceptor(interceptors.get(i));
            }
        }
        return builder.build();
    }

    public static Retrofit newRetrofit(String url, @NonNull OkHttpClient client) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.addConverterFactory(GsonConverterFactory.create(GSON))
                .client(client);
        // Retrofit's build fails when no base URL is set, so in practice a null url ends in an
        // exception.
        if (url != null) {
            builder.baseUrl(url);
        }
        return builder.build();
    }

    /**
     * Synchronized so that threads calling at the same time still share a single client.
     */
    public synchronized OkHttpClient getClient() {
        if (httpClient == null) {
            httpClient = newOkHttpClient(null);
        }
        return httpClient;
    }

    private ServiceGenerator(){
        Retrofit retrofit = newRetrofit("https://nav.example/", getClient());
        service = retrofit.create(Service.class);
    }

    /**
     * The holder is loaded only on first access, which defers building the network objects until
     * then.
     */
    private static class ServiceGeneratorHolder {
        private static ServiceGenerator instance = new ServiceGenerator();
    }
}
