/*
 * Shows a list of spoken weather items for one region and reads them aloud through a
 * text-to-speech player, either one item at a time or as a run from a chosen item to the end of
 * the list. A region id arrives in intent extras or a link query and goes to the view model, whose
 * region LiveData rebuilds the list and may start a delayed auto-play. Player callbacks set the
 * view model's playing flag and each item's state. When that flag turns false during a run, the
 * activity asks the playback manager for the next index. A rewarded ad gates the start of a run
 * unless the config flag allows it, and background music plays between the speech start and stop
 * callbacks.
 */
package com.smart.app.jijia.weather.voice.broadcast;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.ad.InterstitialAdManager;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.bean.PlateAdConfigBean;
import com.smart.app.jijia.weather.databinding.VoiceActivityVoiceBroadcastBinding;
import com.smart.app.jijia.weather.ui.dialog.ChooseTextToSpeechEngineDialog;
import com.smart.app.jijia.weather.utils.DisplayUtil;
import com.smart.app.jijia.weather.voice.broadcast.adapter.VoiceModulesAdapter;
import com.smart.app.jijia.xin.MorningWeather.R;
import com.smart.system.advertisement.JJAdManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import analytics.EventReporter;
import app.ad.RewardAdHelper;
import app.region.WeatherConfigModel;
import bean.AdPlace;
import bean.CommonConfigBean;
import bean.Weather15DayBean;
import voicedata.VoiceHolderData;
import playback.PlaybackCallback;
import playback.VoicePlaybackManager;
import playback.VoicePlayer;

public class VoiceBroadcastActivity extends BaseActivity implements PlaybackCallback {
    /**
     * Items backing the adapter, in adapter order; every cast in this class assumes each element
     * is a VoiceHolderData, which is all that buildBroadcastItems creates.
     */
    private final List<Object> data = new ArrayList<>();
    private VoiceActivityVoiceBroadcastBinding binding;
    private VoicePlaybackManager voiceManager;
    private VoiceModulesAdapter modulesAdapter;
    private VoiceBroadcastViewModel viewModel;

    // 当前正在播放的条目位置
    private int playingIndex = 0;
    /**
     * Auto-play request taken from the intent: -1 means none, 0 means the first item, 2 means the
     * 15-day item. restorePlayingPosition later overwrites it with the resolved list index.
     */
    private int playingPosition = -1;
    private static final String TAG = "VoiceBroadcastActivity";
    private InterstitialAdManager interstitialAdManager;
    private BackgroundMusicPlayer backgroundMusicPlayer;
    private VoicePlayer voicePlayer;
    private VoicePlayer.PlayerListener playerListener;
    /**
     * True while a continuous run is active; playNextBroadcast advances only when it is set, so
     * single plays end without moving on.
     */
    private boolean playingBroadcast = false;
    /**
     * Start index of the current run, or -1 when no run is active; -1 decides both whether the
     * reward ad is shown and whether playMultipleFrom records a new start.
     */
    private int lastStartPosition = -1;
    // 是否正在播放最后一个语音
    private boolean playingLast = false;

    // 播放结束后将当前播放条目的状态更新为停止
    private final Runnable updatePlayingStateTask = new Runnable() {
        @Override
        public void run() {
            // Turning the flag false is what advances a run, through the onAutoPlayChanged
            // observer; only the item at playingIndex is marked stopped (state 2) and refreshed.
            viewModel.setPlaying(false);
            final int size = data.size();
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                if (i == playingIndex) {
                    ((VoiceHolderData) data.get(i)).setState(2);
                    list.add(data.get(i));
                }
            }
            modulesAdapter.refreshItems(list);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSystemBars();
        setSystemBarsDark(false);
        // The binding, view model and observers are set up before the intent is read, because
        // readIntentExtras calls into the view model. LiveData delivers to observers only once the
        // activity is started, so the adapter built later in initView already exists when the
        // region arrives.
        binding = DataBindingUtil.setContentView(this, R.layout.voice_activity_voice_broadcast);
        binding.setBroadcastActivity(this);
        viewModel = new ViewModelProvider(this).get(VoiceBroadcastViewModel.class);
        observeViewModel();

        // 处理参数，在此获取到选定的区域天气ID和播放位置
        Intent intent = getIntent();
        readIntentExtras(intent);

        voiceManager = VoicePlaybackManager.getInstance();
        initPlayer();
        initView();

        interstitialAdManager = InterstitialAdManager.getInstance();
        // An interstitial is shown each time the page is created.
        interstitialAdManager.show(this);
        // Created once here; onStart builds its player and onStop releases it, so music is
        // available only while the page is visible.
        backgroundMusicPlayer = new BackgroundMusicPlayer(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent re-reads the parameters; a valid region id reloads and replaces the list,
        // and the auto-play request is reset from the new intent.
        readIntentExtras(intent);
    }

    // 链接中的参数优先于 extras
    private void readIntentExtras(Intent intent) {
        if (intent == null) {
            return;
        }
        long regionId = intent.getLongExtra("voiceRegionId", -1L);
        playingPosition = intent.getIntExtra("voicePlayingPosition", -1);
        Uri uri = intent.getData();
        if (uri != null) {
            try {
                regionId = Long.parseLong(uri.getQueryParameter("voiceRegionId"));
            } catch (Exception ignored) {
            }
            try {
                playingPosition = Integer.parseInt(uri.getQueryParameter("voicePlayingPosition"));
            } catch (Exception ignored) {
            }
        }
        if (regionId != -1L) {
            viewModel.loadRegion(String.valueOf(regionId));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the page halts any playback through the manager.
        voiceManager.pause();
        voiceManager.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventReporter.onEvent("page_exp", DataMap.create().add("page", "voice_broadcast"));
        // The activity registers again as the manager's callback on every resume.
        voiceManager.register(this);

        // If the player is idle it is released and rebuilt, which replaces both voicePlayer and
        // playerListener.
        if (!voicePlayer.isPlaying()) {
            //重新初始化
            voicePlayer.release();
            initPlayer();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        backgroundMusicPlayer.createPlayer();
    }

    @Override
    protected void onStop() {
        super.onStop();
        backgroundMusicPlayer.release();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        voicePlayer.release();
        // Frees ad resources for the place used by the reward ad in showRewardAdThenPlay.
        List<String> adPlaceList = new ArrayList<>();
        adPlaceList.add("J991");
        JJAdManager.getInstance().onDestroy(adPlaceList);
    }

    public void closePage() {
        finish();
    }

    public void observeViewModel() {
        viewModel.getRegionLiveData().observe(this, this::handleSelectedRegionChanged);
        viewModel.getPlayingState().observe(this, this::onAutoPlayChanged);
    }

    /**
     * Any current playback is paused first. -1 follows the "previous position" convention of
     * playMultipleFrom, where -1 + 1 is the first item.
     */
    public void onPlayAllClick() {
        EventReporter.onEvent("voice_playall_click");
        if (Boolean.TRUE.equals(viewModel.getPlayingState().getValue())) {
            voiceManager.pause();
        }
        voiceManager.playIndex(-1);
    }

    @Override
    public void onPlayMultiple(int position) {
        CommonConfigBean commonConfig = WeatherConfigModel.getInstance().getConfig();
        // The reward ad appears only when no run is active and the config flag is false. Within a
        // run, lastStartPosition is at least 0, so later items play without another ad.
        if (lastStartPosition < 0 && !commonConfig.isAmam()) {
            showRewardAdThenPlay(position);
        } else {
            playMultipleFrom(position);
        }
    }

    @Override
    public void onStopPlayback() {
        DebugLogUtil.logInfo(TAG, "停止播放语音");
        // Clearing all run state means the next onPlayMultiple counts as a new run and shows the
        // ad again.
        voicePlayer.stop();
        playingBroadcast = false;
        lastStartPosition = -1;
        playingLast = false;
    }

    @Override
    public void playSingleBroadcast(int position) {
        if (data.isEmpty()) {
            DebugLogUtil.logInfo(TAG, "onStartPlayingSingleBroadcast() data list is empty");
            return;
        }
        DebugLogUtil.logInfo(TAG, "开始播放单条语音 " + position);
        playingIndex = position;
        Object item = data.get(position);
        if (item instanceof VoiceHolderData) {
            playingBroadcast = false;
            String utterance = ((VoiceHolderData) item).getUtterance();
            // playingIndex has already moved to this item, but nothing is spoken.
            if (TextUtils.isEmpty(utterance)) {
                Toast.makeText(this, "未获取到当前天气信息", Toast.LENGTH_SHORT).show();
                return;
            }
            EventReporter.onEvent(WeatherApplication.getInstance(), "prepare_play");
            voicePlayer.speak("weatherUtterance", utterance);
        }
    }

    /**
     * 从 position 的下一条开始播放语音，直至播放到列表底部停止
     *
     * @param position 上一条语音的位置
     */
    private void playMultipleFrom(int position) {
        // The argument is the previous item, so playback starts at position + 1. Wrap-around
        // happens only when a run starts. With 5 items (last index 4), starting a run from 4 gives
        // 5 > 4, so playback goes to 0 and 0 is recorded as the start. From 3 the next index is 4,
        // which equals the last index and sets playingLast.
        if (data.isEmpty()) {
            DebugLogUtil.logInfo(TAG, "onStartPlayingMultipleBroadcast() data list is empty");
            return;
        }
        final int lastPosition = data.size() - 1;
        int nextPosition = position + 1;
        if (lastStartPosition < 0) {
            playingLast = false;
            // 记录本轮连续播放的起始位置，越界时从头开始
            if (nextPosition > lastPosition) {
                nextPosition = 0;
            }
            lastStartPosition = nextPosition;
        }
        // 即将播放列表内最后一条语音
        if (nextPosition == lastPosition) {
            playingLast = true;
        }

        playingIndex = nextPosition;
        DebugLogUtil.logInfo(TAG, "从 " + nextPosition + " 开始播放到最后一个语音");
        Object item = data.get(nextPosition);
        if (item instanceof VoiceHolderData) {
            // Set before the empty-utterance check, so the run flag stays on even when nothing is
            // spoken.
            playingBroadcast = true;
            String utterance = ((VoiceHolderData) item).getUtterance();
            if (TextUtils.isEmpty(utterance)) {
                Toast.makeText(this, "未获取到当前天气信息", Toast.LENGTH_SHORT).show();
                return;
            }
            EventReporter.onEvent(WeatherApplication.getInstance(), "prepare_play");
            voicePlayer.speak("weatherUtterance", utterance);

            DebugLogUtil.logDebug(TAG, "binding.." + binding.voiceRvContainer.getHeight());
            // 将正在播放的条目滚动到可见位置
            scrollToPlayingItem(true);
        }
    }

    /**
     * @param retryCount 剩余的重试次数
     */
    private void scheduleAutoPlay(final int retryCount) {
        DebugLogUtil.logInfo(TAG, "scheduleAutoPlayingBroadcastTask() ");
        if (retryCount == 0) return;
        if (playingPosition == -1) return;
        // 找到需要自动播放的条目位置
        if (findAutoPlayIndex() < 0) return;
        binding.getRoot().postDelayed(() -> retryAutoPlay(retryCount - 1), 1000);
    }

    private void retryAutoPlay(int retryCount) {
        if (voicePlayer.isPlaying()) {
            // Auto-play proceeds only once the player reports that it is playing.
            restorePlayingPosition();
        } else {
            DebugLogUtil.logInfo(TAG, "schedule , last retry count " + retryCount);
            scheduleAutoPlay(retryCount);
        }
    }

    private void restorePlayingPosition() {
        // 从此语音开始播放直至最后一条语音
        playingPosition = findAutoPlayIndex();
        playingIndex = playingPosition;
        // 先将其滚动到可见位置
        scrollToPlayingItem(false);

        // Posted so that playFrom runs after the jump scroll has been handled.
        binding.getRoot().post(this::playAtPosition);
    }

    private void scheduleSmoothScroll() {
        // Two seconds after playFrom, the playing item is scrolled into view again, this time
        // smoothly.
        binding.getRoot().postDelayed(this::scrollToPlayingItemSmooth, 2000);
    }

    private void scrollToPlayingItemSmooth() {
        scrollToPlayingItem(true);
    }

    private void playAtPosition() {
        voiceManager.playFrom(playingPosition);
        scheduleSmoothScroll();
    }

    /**
     * Does nothing before initView sets the layout manager, and skips scrolling when the playing
     * item is already the first visible one.
     */
    private void scrollToPlayingItem(boolean smooth) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.voiceRvContainer.getLayoutManager();
        if (layoutManager == null) return;
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        DebugLogUtil.logDebug(TAG, "firstVisiblePosition" + firstPosition + ", playingPosition " + playingIndex);
        if (playingIndex == firstPosition) {
            DebugLogUtil.logDebug(TAG, "playing position is firstVisiblePosition");
            return;
        }
        if (smooth) {
            binding.voiceRvContainer.smoothScrollToPosition(playingIndex);
        } else {
            binding.voiceRvContainer.scrollToPosition(playingIndex);
        }
    }

    private void showRewardAdThenPlay(final int startPosition) {
        // Playback starts only from a rewarded close, with the captured start position. An
        // unrewarded close or a load error shows a toast and leaves run state unchanged.
        RewardAdHelper.showRewardAd("voice_broadcast_reward_ad", this, "J991", new RewardAdHelper.RewardAdCallback() {

            @Override
            public void onClosed(boolean isRewarded) {
                DebugLogUtil.logInfo(TAG, "onClosed() " + isRewarded);
                if (isRewarded) {
                    playMultipleFrom(startPosition);
                } else {
                    showToast("未观看完视频，无法播报全部内容");
                }
            }

            @Override
            public void onRewarded() {
                DebugLogUtil.logInfo(TAG, "onRewarded()");
            }

            @Override
            public void onError(String msg) {
                showToast("没有合适的视频内容，请稍后再试");
            }
        });
    }

    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    private void initView() {
        // Applies 20 dp of vertical spacing, converted to pixels for this screen.
        final SpacesItemDecoration decoration = new SpacesItemDecoration(DisplayUtil.dp2px(this, 20));
        binding.voiceRvContainer.addItemDecoration(decoration);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.voiceRvContainer.setLayoutManager(layoutManager);
        modulesAdapter = new VoiceModulesAdapter(this);
        binding.voiceRvContainer.setAdapter(modulesAdapter);
        modulesAdapter.setRecyclerView(binding.voiceRvContainer);
        binding.voiceRvContainer.smoothScrollBy(0, 0);
    }

    /**
     * Converts the request code into a list index. 0 returns index 0 without checking the list. 2
     * looks for the first type-4 (15-day) item. Any other code searches for type -1, which
     * buildBroadcastItems never assigns, so it returns -1. For example, with today, health, air
     * and 15-day items, code 2 returns 3.
     */
    private int findAutoPlayIndex() {
        int itemType;
        if (playingPosition == 0) {
            return 0;
        } else if (playingPosition == 2) {
            itemType = 4;
        } else {
            itemType = -1;
        }
        for (int i = 0; i < data.size(); i++) {
            if (((VoiceHolderData) data.get(i)).getType() == itemType) {
                return i;
            }
        }
        return -1;
    }

    private void handleSelectedRegionChanged(AddedRegion currentRegionInfo) {
        DebugLogUtil.logInfo(TAG, "handleSelectedRegionChanged()");
        // A null region keeps the current list and only shows a toast.
        if (currentRegionInfo == null) {
            Toast.makeText(this, "未获取到天气情况，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        List<Object> initData = buildBroadcastItems(currentRegionInfo);
        data.clear();
        data.addAll(initData);
        // data and the adapter are both filled from the same built list, so their positions match.
        modulesAdapter.setData(initData);
        // Three attempts, one second apart, to start any auto-play requested by the intent.
        scheduleAutoPlay(3);
    }

    /**
     * The view model's initial false is delivered on first observe; playNextBroadcast ignores it
     * because no run is active.
     */
    private void onAutoPlayChanged(Boolean isPlaying) {
        if (isPlaying) {
            showLowVolumeToast();
        } else {
            playNextBroadcast();
        }
    }

    /**
     * The last item ends the run by clearing lastStartPosition, while playingBroadcast and
     * playingLast stay set until the next start or stop. Otherwise the index just played is passed
     * on, which playMultipleFrom treats as the previous item.
     */
    private void playNextBroadcast() {
        if (!playingBroadcast) return;
        if (playingLast) {
            lastStartPosition = -1;
        } else {
            voiceManager.playIndex(playingIndex);
        }
    }

    // 音量为0时提示用户调大音量
    private void showLowVolumeToast() {
        final AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Only the media stream is checked; a volume of exactly 0 triggers the toast.
        final int currentVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        boolean isMute = currentVolume == 0;
        if (isMute) {
            EventReporter.onEvent("voice_toast_exp");
            Toast.makeText(this, "音量过小，请调大到合适的音量", Toast.LENGTH_SHORT).show();
        }
    }

    private void initPlayer() {
        // The listener must exist first because init receives it.
        initPlayerListener();
        voicePlayer = new VoicePlayer();
        voicePlayer.init(this, playerListener);
    }

    private void initPlayerListener() {
        playerListener = new VoicePlayer.PlayerListener() {

            // State 1 marks the item playing and state 2 marks an item stopped. Any other item
            // still at status 1 is reset to 2, and only the changed items are refreshed.
            private void refreshPlayingState() {
                final int size = data.size();
                List<Object> list = new ArrayList<>();
                // 当前条目标记为播放中，之前播放中的条目恢复为停止
                for (int i = 0; i < size; i++) {
                    if (i == playingIndex) {
                        ((VoiceHolderData) data.get(i)).setState(1);
                        list.add(data.get(i));
                    } else if (((VoiceHolderData) data.get(i)).getStatus() == 1) {
                        ((VoiceHolderData) data.get(i)).setState(2);
                        list.add(data.get(i));
                    }
                }
                modulesAdapter.refreshItems(list);
            }

            @Override
            public void onPrepareDone(String event) {
                EventReporter.onEvent(WeatherApplication.getInstance(), "prepare_done");
                // 加个时延，避免穿插在修改状态的view操作之前执行
                binding.getRoot().postDelayed(updatePlayingStateTask, 2000);

                backgroundMusicPlayer.stop();
            }

            @Override
            public void onPlayStart(String event) {
                EventReporter.onEvent(WeatherApplication.getInstance(), "play_start");
                viewModel.setPlaying(true);
                // Posted so the state refresh runs on the main thread after the current work.
                binding.getRoot().post(this::refreshPlayingState);

                backgroundMusicPlayer.play();

                DebugLogUtil.logDebug(TAG, "voice..onStart");
            }

            @Override
            public void onPlayStop(String event, boolean interrupted) {
                EventReporter.onEvent(WeatherApplication.getInstance(), "prepare_stop");
                // A stop resets the item state right away and, through the flag, lets a run
                // advance.
                binding.getRoot().post(updatePlayingStateTask);

                backgroundMusicPlayer.stop();
            }

            @Override
            public void onPlayError(String event, int error) {
                VoiceBroadcastActivity.this.onPrepareError(error);
            }
        };
    }

    private void onPrepareError(int error) {
        EventReporter.onEvent(WeatherApplication.getInstance(), "prepare_error " + error);
        // Codes 1 and 2 open the engine chooser instead of resetting state; every other code just
        // marks the item stopped.
        if (error == 1 || error == 2) {
            new ChooseTextToSpeechEngineDialog(this).show();
        } else {
            binding.getRoot().post(updatePlayingStateTask);
        }
    }

    /**
     * An empty list comes back when there is no current-weather JSON. Items are added in this
     * order: today (type 1) if present, alarm (2) if any alarms, health (3) always, air (5) if
     * there is AQI, and 15-day (4) if daily data parsed. With no alarms, no AQI and daily data
     * present, the list is today, health, 15-day at indexes 0, 1 and 2.
     */
    private List<Object> buildBroadcastItems(AddedRegion currentRegionInfo) {
        List<Object> voiceBroadcastList = new ArrayList<>();
        NowWeather nowWeather = null;
        List<Weather15DayBean> weather15DayBeanList = new ArrayList<>();
        if (!TextUtils.isEmpty(currentRegionInfo.nowWeatherJson)) {
            Gson gson = new GsonBuilder().create();
            nowWeather = gson.fromJson(currentRegionInfo.nowWeatherJson, NowWeather.class);
        }
        if (nowWeather == null) {
            return voiceBroadcastList;
        }
        if (!TextUtils.isEmpty(currentRegionInfo.dailyWeatherJson)) {
            Gson gson = new GsonBuilder().create();
            Type listType = new TypeToken<List<Weather15DayBean>>() {
            }.getType();
            List<Weather15DayBean> parsedList = gson.fromJson(currentRegionInfo.dailyWeatherJson, listType);
            DebugLogUtil.logDebug(TAG, "initData....weather15DayBeanList=" + parsedList);
            if (parsedList.size() > 0) {
                weather15DayBeanList.addAll(parsedList);
            }
        }

        if (nowWeather.getToday() != null) {
            VoiceHolderData voiceTodayData = new VoiceHolderData();
            voiceTodayData.setWeather(nowWeather);
            voiceTodayData.setDayList(weather15DayBeanList);
            voiceTodayData.setRegion(currentRegionInfo);
            voiceTodayData.setAdPlace(buildPlateAd("today"));
            voiceTodayData.setState(0);
            voiceTodayData.setType(1);
            voiceBroadcastList.add(voiceTodayData);
        }
        if (nowWeather.getAlarmList() != null && nowWeather.getAlarmList().size() > 0) {
            VoiceHolderData voiceAlarmData = new VoiceHolderData();
            voiceAlarmData.setWeather(nowWeather);
            voiceAlarmData.setDayList(weather15DayBeanList);
            voiceAlarmData.setRegion(currentRegionInfo);
            voiceAlarmData.setAdPlace(buildPlateAd("alarm"));
            voiceAlarmData.setState(0);
            voiceAlarmData.setType(2);
            voiceBroadcastList.add(voiceAlarmData);
        }
        //健康指数播放
        VoiceHolderData voiceHealthData = new VoiceHolderData();
        voiceHealthData.setWeather(nowWeather);
        voiceHealthData.setDayList(weather15DayBeanList);
        voiceHealthData.setRegion(currentRegionInfo);
        voiceHealthData.setAdPlace(buildPlateAd("health"));
        voiceHealthData.setState(0);
        voiceHealthData.setType(3);
        voiceBroadcastList.add(voiceHealthData);

        if (nowWeather.getAqiInfo() != null) {
            VoiceHolderData voiceAirData = new VoiceHolderData();
            voiceAirData.setWeather(nowWeather);
            voiceAirData.setDayList(weather15DayBeanList);
            voiceAirData.setRegion(currentRegionInfo);
            voiceAirData.setAdPlace(buildPlateAd("air"));
            voiceAirData.setState(0);
            voiceAirData.setType(5);
            voiceBroadcastList.add(voiceAirData);
        }
        if (!weather15DayBeanList.isEmpty()) {
            //15日天气播放
            VoiceHolderData voice15DayData = new VoiceHolderData();
            voice15DayData.setWeather(nowWeather);
            voice15DayData.setDayList(weather15DayBeanList);
            voice15DayData.setRegion(currentRegionInfo);
            voice15DayData.setAdPlace(buildPlateAd("day15"));
            voice15DayData.setState(0);
            voice15DayData.setType(4);
            voiceBroadcastList.add(voice15DayData);
        }
        return voiceBroadcastList;
    }

    /**
     * Returns an AdPlace for the first configured voice plate whose id equals the key, with 2 as
     * the second argument. It returns null when the config is missing or nothing matches.
     */
    private AdPlace buildPlateAd(String adId) {
        PlateAdConfigBean config = WeatherConfigModel.getInstance().getPlateAdConfig();
        if (config != null && config.getVoicePlateAdList() != null) {
            List<PlateAdConfigBean.PlateAdCofig> list = config.getVoicePlateAdList();
            for (PlateAdConfigBean.PlateAdCofig plateAdCofig : list) {
                if (plateAdCofig.getPlateId().equals(adId)) {
                    return new AdPlace(plateAdCofig.getAdId(), 2, adId);
                }
            }
        }
        return null;
    }

    /**
     * Every item gets top spacing and the last item also gets bottom spacing; with 20 dp and three
     * items, that means 20 dp above each item and 20 dp below the third.
     */
    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private final int spacing;

        public SpacesItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect,
                                   @NonNull View view,
                                   @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            RecyclerView.Adapter adapter = parent.getAdapter();
            if (adapter == null) return;
            int itemCount = adapter.getItemCount();
            int position = parent.getChildAdapterPosition(view);
            if (position != itemCount - 1) {
                outRect.top = spacing;
            } else {
                outRect.top = spacing;
                outRect.bottom = spacing;
            }
        }
    }
}
