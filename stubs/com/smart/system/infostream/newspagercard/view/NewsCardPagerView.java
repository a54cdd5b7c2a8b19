// Stand-in for the maker's news SDK (SmartInfoStream), which no registry serves: its news view.
// It lists the news of its own data file (assets/infostream_news.json); a tap opens the item in the
// news detail page.
package com.smart.system.infostream.newspagercard.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.smart.system.infostream.ui.DetailActivityIntentParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class NewsCardPagerView extends FrameLayout {
    private final String posId;
    private final List<JSONObject> items = new ArrayList<>();

    public NewsCardPagerView(Context context, String posId, boolean darkStyle) {
        super(context);
        this.posId = posId;
        setBackgroundColor(darkStyle ? Color.BLACK : Color.WHITE);
    }

    /** Reads the news and shows them as a list. */
    public NewsCardPagerView create() {
        List<String> titles = new ArrayList<>();
        try (InputStream in = getContext().getAssets().open("infostream_news.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            JSONArray array = new JSONArray(out.toString("UTF-8"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                items.add(item);
                titles.add(item.getString("title") + "\n" + item.optString("source"));
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("news data", e);
        }
        ListView list = new ListView(getContext());
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener((parent, view, position, id) -> {
            JSONObject item = items.get(position);
            getContext().startActivity(DetailActivityIntentParams.newIntent(getContext(),
                    item.optString("url"), posId, item.optString("channel"), item.optInt("cp")));
        });
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return this;
    }

    // The list is static: nothing plays or refreshes, so the lifecycle calls have nothing to do.
    public void resume() {
    }

    public void resume(boolean refresh) {
    }

    public void pause() {
    }

    public void stop() {
    }

    public void destroy() {
        removeAllViews();
    }
}
