/*
 * Robolectric tests of VoiceBroadcastActivity. Setup grants consent, re-runs Application.onCreate
 * and waits for the stored base config, fetches current and 15-day weather for 朝阳区 through
 * RegionAndWeatherModel, stores both as JSON on the region and adds it, waiting on each callback.
 * open launches the activity for that region id, reports TTS init success by hand and waits until
 * every card is bound; tests compare what ShadowTextToSpeech recorded with each card's utterance.
 * idle advances the paused main looper's clock so timed playback steps run.
 */
package com.smart.app.jijia.weather.voice.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.air.AirQualityActivityTest;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.BaseViewHolder;
import com.smart.app.jijia.weather.ui.dialog.ChooseTextToSpeechEngineDialog;
import com.smart.app.jijia.xin.MorningWeather.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import api.ApiResponse;
import app.callback.ParamRunnable;
import app.callback.PrefsUtil;
import app.region.RegionAndWeatherModel;
import app.region.WeatherConfigModel;
import app.weather.speech.RainForecast;
import bean.Weather15DayBean;
import voicedata.VoiceHolderData;
import weatherserver.WeatherServer;

/** The voice page for a saved region whose weather came from the stand-in server, speaking through TextToSpeech. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class VoiceBroadcastActivityTest {
    private AddedRegion region;
    private NowWeather weather;
    private List<Weather15DayBean> days;
    private VoiceBroadcastActivity activity;
    private RecyclerView list;

    @Before
    public void saveRegionWithWeather() throws Exception {
        WeatherServer.start();
        PrefsUtil.applyBoolean("user_auth", true);
        RuntimeEnvironment.getApplication().onCreate();
        // The base config is stored as a preference; a non-empty value means
        // Application.onCreate's fetch has finished.
        waitUntil(() -> !PrefsUtil.getString("weather_base_config_data", "").isEmpty());
        region = new AddedRegion();
        region.code = "110105";
        region.name = "朝阳区";
        // Slot 0 receives the current weather and slot 1 the 15-day list; slot 0 is later cleared
        // by the add callback, so the last wait ends only when the add has completed.
        Object[] got = new Object[2];
        RegionAndWeatherModel.getInstance().fetchNowWeather(region, new ParamRunnable<ApiResponse<NowWeather>>() {
            @Override
            public void call(@Nullable ApiResponse<NowWeather> response) {
                got[0] = response.data;
            }
        });
        RegionAndWeatherModel.getInstance().fetch15DayForecast(region, new ParamRunnable<ApiResponse<List<Weather15DayBean>>>() {
            @Override
            public void call(@Nullable ApiResponse<List<Weather15DayBean>> response) {
                got[1] = response.data;
            }
        });
        waitUntil(() -> got[0] != null && got[1] != null);
        weather = (NowWeather) got[0];
        days = (List<Weather15DayBean>) got[1];
        // The fetched answers are saved as JSON on the row before it is added, so the region
        // carries its weather when the page opens.
        region.nowWeatherJson = new Gson().toJson(weather);
        region.dailyWeatherJson = new Gson().toJson(days);
        RegionAndWeatherModel.getInstance().addNewRegion(region, new ParamRunnable<Object>() {
            @Override
            public void call(@Nullable Object value) {
                got[0] = null;
            }
        });
        waitUntil(() -> got[0] == null);
    }

    private TextToSpeech open(boolean chinese) throws Exception {
        return open(chinese, new Intent(RuntimeEnvironment.getApplication(), VoiceBroadcastActivity.class)
                .putExtra("voiceRegionId", region.getRegionId()));
    }

    /**
     * Chinese is made available only when asked, so engineWithoutChineseOpensTheEngineDialog can
     * get an engine without it. Every media source reports a 1000 ms duration and no preparation
     * delay.
     */
    private TextToSpeech open(boolean chinese, Intent intent) throws Exception {
        if (chinese) ShadowTextToSpeech.addLanguageAvailability(Locale.CHINA);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        activity = Robolectric.buildActivity(VoiceBroadcastActivity.class, intent).setup().get();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The shadow does not call the init listener itself, so success is delivered here before
        // the cards are awaited.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        list = activity.findViewById(R.id.voice_rv_container);
        // Waits until every card is a child of the list; the class's h2000dp height lets all fit,
        // which textOf relies on by using child index as adapter position.
        waitUntil(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() == list.getAdapter().getItemCount());
        return tts;
    }

    /**
     * The data item behind the card at that adapter position.
     */
    private VoiceHolderData card(int position) {
        return (VoiceHolderData) ((BaseViewHolder<?>) list.findViewHolderForAdapterPosition(position)).getItem();
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    public void theHomeCardsVoiceButtonOpensThePage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home card's voice button exists only once the home tab has loaded the city.
        waitUntil(() -> main.findViewById(R.id.now_ll_voice_broadcast) != null);
        AirQualityActivityTest.onScreen(main.findViewById(R.id.now_ll_voice_broadcast)).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The started intent must carry the saved region's id, and is then used to open the page.
        assertEquals(region.getRegionId(), intent.getLongExtra("voiceRegionId", -1));
        open(true, intent);
    }

    @Test
    public void buildsTheCardsInOrderWithTheComposedTexts() throws Exception {
        open(true);
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) types.add(list.getAdapter().getItemViewType(i));
        List<Integer> expected = new ArrayList<>(Arrays.asList(1, 2, 3, 5, 4));
        // The alarm card, view type 2, is expected only when the weather has alarms.
        if (weather.getAlarmList() == null || weather.getAlarmList().isEmpty()) expected.remove(Integer.valueOf(2));
        assertEquals(expected, types);
        String health = textOf(types.indexOf(3));
        assertTrue(health, health.contains("今日体感" + weather.getLifeIndex().getDress().getTitle()));
        assertTrue(textOf(types.indexOf(5)).contains("今日空气指数" + weather.getAqiInfo().getAqi()));
        assertTrue(textOf(types.indexOf(5)).contains("二氧化硫每立方米" + weather.getAqiInfo().getSo2()));
        // The rain card's text must equal RainForecast's summary of the same 15-day list.
        assertEquals(new RainForecast(days).getSummary(), textOf(types.indexOf(4)));
    }

    @Test
    public void playingACardSpeaksItsTextAndSwitchesItsButtons() throws Exception {
        TextToSpeech tts = open(true);
        View buttons = list.getChildAt(0).findViewById(R.id.button_view);
        ((View) buttons.findViewById(R.id.voice_btn_play_img).getParent()).performClick();
        idle(100);
        assertEquals(card(0).getUtterance(), shadowOf(tts).getLastSpokenText());
        assertEquals(View.VISIBLE, buttons.findViewById(R.id.voice_btn_ll_playing_btn_container).getVisibility());
        // After 2.5 s of looper time the card is expected at status 2 with its playing buttons
        // hidden again.
        idle(2500);
        assertEquals(2, card(0).getStatus());
        assertEquals(View.GONE, buttons.findViewById(R.id.voice_btn_ll_playing_btn_container).getVisibility());
    }

    @Test
    public void playAllSpeaksEveryCardInTurn() throws Exception {
        TextToSpeech tts = open(true);
        activity.onPlayAllClick();
        // 15 s of looper time lets every card be spoken in turn.
        idle(15000);
        List<String> expected = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) expected.add(card(i).getUtterance());
        assertEquals(expected, shadowOf(tts).getSpokenTextList());
    }

    @Test
    public void theLinkOpensThePageAndAutoPlaysFromThe15DayCard() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("morningweatherinternal://voicebroadcast?from=widget&voiceRegionId="
                + region.getRegionId() + "&voicePlayingPosition=2"));
        // The link must resolve to VoiceBroadcastActivity through the manifest before it is used.
        assertEquals(VoiceBroadcastActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        TextToSpeech tts = open(true, link);
        idle(5000);
        int last = list.getAdapter().getItemCount() - 1;
        // Only the last card's utterance is expected within 5 s of looper time.
        assertEquals(Arrays.asList(card(last).getUtterance()), shadowOf(tts).getSpokenTextList());
    }

    @Test
    public void rewardGateWithNoAdPlaysNothing() throws Exception {
        TextToSpeech tts = open(true);
        // amam is set to 0 on the loaded config; play-all must then show the toast and speak
        // nothing.
        WeatherConfigModel.getInstance().getConfig().amam = 0;
        activity.onPlayAllClick();
        idle(3000);
        assertEquals("没有合适的视频内容，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(tts).getSpokenTextList().isEmpty());
    }

    @Test
    public void engineWithoutChineseOpensTheEngineDialog() throws Exception {
        open(false);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ChooseTextToSpeechEngineDialog);
    }

    private String textOf(int position) {
        return ((android.widget.TextView) list.getChildAt(position).findViewById(R.id.play_txt)).getText().toString();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of 25 ms sleep plus a looper idle, then asserts the condition, so a
        // timeout fails the test here, unlike MineTabTest's await.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
