/*
 * Hosts UI pieces in a bare FragmentActivity and follows the intent they start into the real page.
 * The consent message from PrivacyAgreementHelper has its first link span clicked, and the started
 * BrowserActivity's WebView must load the privacy policy asset. InfoFragment's news list has its
 * second item clicked. The detail page must load that item's url from the bundled JSON, and a
 * click in the page's bar must finish it. find does the depth-first search for the list.
 */
package com.smart.app.jijia.weather.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.smart.app.jijia.weather.home.InfoFragment;
import com.smart.app.jijia.xin.MorningWeather.R;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.util.Scanner;

import app.callback.PrefsUtil;
import app.callback.PrivacyAgreementHelper;

/** The in-app web pages: the agreement in the browser, a tapped news item in the news detail page. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    /**
     * Returns the first view of the type in depth-first preorder, counting the given view itself,
     * or null when there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void consentLinkOpensPrivacyPolicyInBrowser() {
        // Consent is cleared so that the helper shows the consent message in the container.
        PrefsUtil.applyBoolean("user_auth", false);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(host);
        host.setContentView(container);
        PrivacyAgreementHelper.checkAuthorization(host, container, null);
        TextView message = container.findViewById(R.id.privacy_message);
        Spanned text = (Spanned) message.getText();
        // The span's onClick is called directly with the message view, the same call a tap on the
        // linked text ends in.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(message);

        Intent started = shadowOf(host).getNextStartedActivity();
        // The browser is built from the captured intent, so it sees the address the link passed.
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, started).setup().get();
        WebView page = browser.findViewById(com.smart.system.webview.R.id.webview);
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void tappedNewsItemOpensInDetailPage() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously; the idle then runs what it posted, so the
        // list is filled before the click.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new InfoFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        ListView news = find(host.findViewById(android.R.id.content), ListView.class);
        // Position 1 is the second item, matching getJSONObject(1) below.
        shadowOf(news).performItemClick(1);

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(SmartInfoDetailActivity.class.getName(), host.getPackageManager().resolveActivity(started, 0).activityInfo.name);
        SmartInfoDetailActivity detail = Robolectric.buildActivity(SmartInfoDetailActivity.class, started).setup().get();
        WebView page = detail.findViewById(R.id.webView);
        String url;
        try (InputStream in = host.getAssets().open("infostream_news.json")) {
            // The \A delimiter makes the Scanner's only token the whole file, which is then parsed
            // as a JSON array.
            url = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONObject(1).getString("url");
        }
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        // Advancing the main looper's clock by 100 ms runs delayed posts before the click below.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        ((ViewGroup) page.getParent()).getChildAt(2).performClick();
        assertEquals(true, detail.isFinishing());
    }
}
