/*
 * Background WorkManager task that refreshes the ongoing launch notification. startWork checks the
 * notification switch and the network, then queryFirstCity loads the saved regions and passes the
 * first one to requestWeather. requestWeather fetches the current weather, stores it on the region
 * as JSON, saves the region and has AppLaunchNotificationHelper show it. Each path sets the
 * completer once: success when the switch is off or the update finishes, and failure otherwise.
 */
package com.smart.app.jijia.weather.notification.launch;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.utils.NetworkUtils;

import java.lang.reflect.Type;
import java.util.List;

import app.region.RegionAndWeatherModel;

import app.callback.ParamRunnable;
import app.callback.PrefsUtil;

import api.ApiResponse;

/**
 * 更新常驻启动通知的内容。
 * Task => Get the city in the first position
 * Task => Request weather API
 * Task => Update the content of notification
 */
public class UpdateNotificationWorker extends ListenableWorker {
    private final AppLaunchNotificationHelper notificationHelper;
    private final RegionAndWeatherModel weatherRepository;

    public UpdateNotificationWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        notificationHelper = new AppLaunchNotificationHelper(context);
        weatherRepository = RegionAndWeatherModel.getInstance();
    }

    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        // The callbacks finish asynchronously, so the future is completed through completer. The
        // value the lambda returns only labels the future for debugging.
        return CallbackToFutureAdapter.getFuture(completer -> {
            DebugLogUtil.logInfo("UpdateNotificationWorker", "start task : attempt update launch notification");

            boolean isOpen = PrefsUtil.getBoolean("notification_launch_is_on", true);
            if (!isOpen) {
                // A disabled switch counts as success because there is nothing to update, not an
                // error.
                completer.set(Result.success());
                DebugLogUtil.logInfo("UpdateNotificationWorker", "terminate task : notification switch is off");
                return null;
            }

            if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                // Result.failure, not retry, so WorkManager does not rerun this attempt on its
                // own.
                completer.set(Result.failure());
                DebugLogUtil.logInfo("UpdateNotificationWorker", "terminate task : network is unavailable");
                return null;
            }

            queryFirstCity(completer);
            return null;
        });
    }

    private void queryFirstCity(CallbackToFutureAdapter.Completer<Result> completer) {
        DebugLogUtil.logInfo("UpdateNotificationWorker", "next step : query first position city");
        weatherRepository.fetchRegionList(new ParamRunnable<List<AddedRegion>>() {
            @Override
            public void call(@Nullable List<AddedRegion> regions) {
                if (regions == null || regions.isEmpty()) {
                    completer.set(Result.failure());
                    DebugLogUtil.logInfo("UpdateNotificationWorker", "terminate task : city is not exist");
                    return;
                }

                // Only the first saved region drives the notification, so a null entry there ends
                // the task even if later entries are valid.
                AddedRegion region = regions.get(0);
                if (region == null) {
                    completer.set(Result.failure());
                    DebugLogUtil.logInfo("UpdateNotificationWorker", "terminate task : city information is invalid");
                    return;
                }

                requestWeather(completer, region);
            }
        }, true);
    }

    private void requestWeather(CallbackToFutureAdapter.Completer<Result> completer, AddedRegion region) {
        DebugLogUtil.logInfo("UpdateNotificationWorker", "next step : request target city weather " + region.name);
        weatherRepository.fetchNowWeather(region, new ParamRunnable<ApiResponse<NowWeather>>() {
            @Override
            public void call(@Nullable ApiResponse<NowWeather> response) {
                // A response counts only when it carries data with a current block, the same block
                // bindWeather needs to fill the notification.
                if (response != null
                        && response.data != null
                        && response.data.getCurrent() != null) {
                    // Both timestamps are set to the time of this successful fetch.
                    region.weatherUpdateTime = System.currentTimeMillis();
                    region.lastUpdateTime = System.currentTimeMillis();

                    Type type = new TypeToken<NowWeather>() {}.getType();
                    String json = new GsonBuilder().create().toJson(response.data, type);
                    DebugLogUtil.logInfo("UpdateNotificationWorker", "weather details " + json);

                    // The JSON stored here is what AppLaunchNotificationHelper.bindWeather parses
                    // back, so it has to stay a serialized NowWeather.
                    region.setNowWeatherJson(json);
                    // No callback is given, and show runs right after from the in-memory region,
                    // which already holds the new JSON.
                    weatherRepository.saveRegion(region, null);

                    // show checks the switch again and may skip posting, yet the task still
                    // reports success.
                    notificationHelper.show(region);
                    completer.set(Result.success());

                    DebugLogUtil.logInfo("UpdateNotificationWorker", "finish task : notification weather has been updated");
                } else {
                    completer.set(Result.failure());
                    DebugLogUtil.logInfo("UpdateNotificationWorker", "terminate task : response is invalid ");
                }
            }
        });
    }
}
