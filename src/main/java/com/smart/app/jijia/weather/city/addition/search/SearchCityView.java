/*
 * Builds its own children in code: a single-line EditText above a RecyclerView whose adapter reads
 * the results list. Each text change runs onKeyword with the trimmed text. The expanded flag makes
 * onSearchExpanded and onSearchCollapsed fire only when the state flips, while onKeywordChanged
 * fires on every non-empty keyword. Matches arrive only through setSearchResult, which replaces
 * the list and redraws every row.
 */
package com.smart.app.jijia.weather.city.addition.search;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.city.addition.AddCityActivity;

import java.util.ArrayList;
import java.util.List;

import app.init.CityInfo;
import app.regionutil.AddedRegionMapper;

/**
 * The city search of the add-city page: a keyword box and the matching places. Typing expands it
 * and asks the listener for suggestions; clearing the box collapses it. Tapping a place saves it.
 */
public class SearchCityView extends LinearLayout {
    private final EditText keywordInput;
    private final RecyclerView resultList;
    /**
     * The adapter's backing list; only setSearchResult changes it, and each change is followed by
     * notifyDataSetChanged.
     */
    private final List<CityInfo> results = new ArrayList<>();
    private SearchStateListener listener;
    /**
     * Last reported state, so the listener hears each expand or collapse once rather than on every
     * keystroke.
     */
    private boolean expanded = false;

    public SearchCityView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        keywordInput = new EditText(context);
        keywordInput.setHint("搜索城市");
        keywordInput.setSingleLine(true);
        addView(keywordInput, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        resultList = new RecyclerView(context);
        resultList.setLayoutManager(new LinearLayoutManager(context));
        resultList.setAdapter(new ResultAdapter());
        resultList.setVisibility(GONE);
        addView(resultList, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        keywordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed first, so text of only spaces counts as empty and collapses the search.
                onKeyword(s.toString().trim());
            }
        });
    }

    public void setSearchStateChangedListener(SearchStateListener listener) {
        this.listener = listener;
    }

    /**
     * cities must not be null, since addAll throws NullPointerException on null; its elements are
     * copied, so later changes to the caller's list do not show here.
     */
    public void setSearchResult(List<CityInfo> cities) {
        results.clear();
        results.addAll(cities);
        resultList.getAdapter().notifyDataSetChanged();
    }

    private void onKeyword(String keyword) {
        boolean expand = !keyword.isEmpty();
        // Typing "a" then "ab": the first call flips expanded to true and fires onSearchExpanded,
        // and the second only fires onKeywordChanged("ab").
        if (expand != expanded) {
            expanded = expand;
            resultList.setVisibility(expand ? VISIBLE : GONE);
            if (listener != null) {
                if (expand) listener.onSearchExpanded();
                else listener.onSearchCollapsed();
            }
        }
        if (expand) {
            if (listener != null) listener.onKeywordChanged(keyword);
        } else {
            // On an empty keyword the old matches are cleared, so they are gone the next time the
            // list is shown.
            setSearchResult(new ArrayList<>());
        }
    }

    /**
     * Requires the view's context to be AddCityActivity; in any other context the cast throws
     * ClassCastException.
     */
    private void onCityClick(CityInfo city) {
        ((AddCityActivity) getContext()).saveRegion(AddedRegionMapper.toAddedRegion(city));
    }

    /**
     * Joins adcode, district and name with spaces, skipping empty parts and repeats; adcode "1",
     * district "X" and name "X" give "1 X".
     */
    private static String label(CityInfo city) {
        List<String> parts = new ArrayList<>();
        for (String part : new String[]{city.adcode, city.district, city.name}) {
            if (!TextUtils.isEmpty(part) && !parts.contains(part)) parts.add(part);
        }
        return TextUtils.join(" ", parts);
    }

    private class ResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            // 12dp in pixels, truncated to int; at density 3.0 this is 36 px.
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            view.setPadding(padding, padding, padding, padding);
            view.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CityInfo city = results.get(position);
            ((TextView) holder.itemView).setText(label(city));
            // The click listener is set again on each bind, so a recycled row saves the city it
            // now shows.
            holder.itemView.setOnClickListener(v -> onCityClick(city));
        }

        @Override
        public int getItemCount() {
            return results.size();
        }
    }

    public interface SearchStateListener {
        void onKeywordChanged(String keywords);

        void onSearchCollapsed();

        void onSearchExpanded();
    }
}
