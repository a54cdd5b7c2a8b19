/*
 * Stand-in for the Baidu Map SDK's suggestion search, which needs a key and Baidu's servers. It answers from a place
 * list of its own (places.txt beside it: one line per prefecture-level city, "code city", then "codeCounty" for each
 * county-level division, codes as in GB/T 2260): the cities and counties whose name holds the keyword, those of the
 * requested city first, at most 10, delivered later on the main thread as the SDK does.
 */
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
    private static final int MAX_RESULTS = 10;
    private static List<String[]> places;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    /** Returns false, with no answer, before the SDK is initialized or without a keyword. */
    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (!SDKInitializer.isInitialized() || option.keyword.isEmpty()) {
            return false;
        }
        List<SuggestionResult.SuggestionInfo> inCity = new ArrayList<>();
        List<SuggestionResult.SuggestionInfo> elsewhere = new ArrayList<>();
        for (String[] place : loadPlaces()) {
            String code = place[0], city = place[1], district = place[2];
            String name = district.isEmpty() ? city : district;
            if (!name.contains(option.keyword)) {
                continue;
            }
            boolean sameCity = !option.city.isEmpty() && city.startsWith(option.city);
            if (option.cityLimit && !sameCity) {
                continue;
            }
            int adCode = option.extendAdcode ? Integer.parseInt(code) : 0;
            (sameCity ? inCity : elsewhere).add(new SuggestionResult.SuggestionInfo(name, city, district, adCode));
        }
        inCity.addAll(elsewhere);
        SuggestionResult result = new SuggestionResult(new ArrayList<>(inCity.subList(0, Math.min(MAX_RESULTS, inCity.size()))));
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onGetSuggestionResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
        mainHandler.removeCallbacksAndMessages(null);
    }

    /** Each entry is {code, city, district}; a city's own entry has an empty district. */
    private static synchronized List<String[]> loadPlaces() {
        if (places != null) {
            return places;
        }
        places = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                SuggestionSearch.class.getResourceAsStream("places.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.split(" ");
                places.add(new String[]{parts[0], parts[1], ""});
                for (int i = 2; i < parts.length; i++) {
                    places.add(new String[]{parts[i].substring(0, 6), parts[1], parts[i].substring(6)});
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("place list unreadable", e);
        }
        return places;
    }
}
