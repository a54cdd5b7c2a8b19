/*
 * Plays a raw background music resource on a loop through one MediaPlayer. createPlayer must run
 * before play. MediaPlayer.create returns a player that is already prepared, so prepared starts
 * true. stop leaves the player in the stopped state, so play must prepare it again before
 * starting. On an error, the listener releases the player and builds a new one in its place.
 */
package com.smart.app.jijia.weather.voice.broadcast;

import android.content.Context;
import android.media.MediaPlayer;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.xin.MorningWeather.R;

import java.io.IOException;

public class BackgroundMusicPlayer {
    private MediaPlayer mediaPlayer;
    private final Context context;
    /**
     * True while the player can start without prepare(): set by createPlayer and a successful
     * prepare, cleared by stop.
     */
    private boolean prepared;

    public BackgroundMusicPlayer(Context context) {
        this.context = context;
    }

    /**
     * Replaces the player with a newly created one after an error. Returning false lets MediaPlayer call a completion
     * listener, if one is set.
     */
    private boolean onPlayerError(MediaPlayer mp, int what, int extra) {
        // The field is replaced by createPlayer, so later play and stop calls use the new player.
        mediaPlayer.release();
        createPlayer();
        return false;
    }

    public void createPlayer() {
        mediaPlayer = MediaPlayer.create(context, R.raw.voice_broadcast_background_music);
        mediaPlayer.setLooping(true);
        mediaPlayer.setVolume(1f, 1f);
        prepared = true;

        mediaPlayer.setOnErrorListener((mp, what, extra) -> onPlayerError(mp, what, extra));
    }

    public void release() {
        if (mediaPlayer == null) return;

        // stop() is only called while the player is playing; reset and release then run in every
        // case.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.reset();
        mediaPlayer.release();
    }

    public void play() {
        if (mediaPlayer == null) return;

        if (prepared) {
            mediaPlayer.start();
        } else {
            // If prepare fails, prepared stays false, so the next play tries to prepare again.
            try {
                mediaPlayer.prepare();
                prepared = true;
                mediaPlayer.start();
            } catch (IOException e) {
                DebugLogUtil.logDebug("BackgroundMusicPlayer", "IOException " + e.getMessage());
            } catch (IllegalStateException e) {
                DebugLogUtil.logDebug("BackgroundMusicPlayer", "IllegalStateException " + e.getMessage());
            }
        }
    }

    public void stop() {
        if (mediaPlayer == null) return;

        mediaPlayer.stop();
        // 下次播放需要重新 prepare()
        prepared = false;
    }
}
