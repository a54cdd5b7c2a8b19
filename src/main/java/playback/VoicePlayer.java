/*
 * Wraps one TextToSpeech engine and reports its progress to a single PlayerListener. init starts
 * the engine asynchronously; ready turns true only after a successful start and a usable Chinese
 * voice. speak, stop and release assume init has run.
 */
package playback;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.Locale;

/**
 * Speaks the voice texts through Android's TextToSpeech. isPlaying() is true once the engine is
 * ready to speak. Errors: 1 the engine failed to start, 2 it has no Chinese voice, 3 an utterance
 * failed.
 */
public class VoicePlayer {
    private TextToSpeech textToSpeech;
    private PlayerListener listener;
    private boolean ready;

    /**
     * Must come before speak, stop or release, which dereference textToSpeech.
     */
    public void init(Context context, PlayerListener playerListener) {
        listener = playerListener;
        // Uses the application context so that the engine does not hold the caller's context. The
        // lambda runs later, once the engine has started.
        textToSpeech = new TextToSpeech(context.getApplicationContext(), status -> {
            // On failure, ready stays false and the listener gets error 1.
            if (status != TextToSpeech.SUCCESS) {
                listener.onPlayError("init", 1);
                return;
            }
            int result = textToSpeech.setLanguage(Locale.CHINA);
            // Only missing data or an unsupported language stop here. Other results count as
            // usable.
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                listener.onPlayError("language", 2);
                return;
            }
            ready = true;
        });
        // Registered right after construction, before the engine is ready, so that every utterance
        // reports to the listener.
        textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                listener.onPlayStart(utteranceId);
            }

            @Override
            public void onDone(String utteranceId) {
                // The engine's onDone is reported as onPrepareDone.
                listener.onPrepareDone(utteranceId);
            }

            @Override
            public void onStop(String utteranceId, boolean interrupted) {
                listener.onPlayStop(utteranceId, interrupted);
            }

            @Override
            public void onError(String utteranceId) {
                listener.onPlayError(utteranceId, 3);
            }
        });
    }

    public void speak(String utteranceId, String text) {
        // QUEUE_FLUSH drops whatever is queued or being spoken, so each call replaces the previous
        // utterance. The id comes back in the listener calls.
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
    }

    public void stop() {
        textToSpeech.stop();
    }

    public boolean isPlaying() {
        return ready;
    }

    public void release() {
        // Cleared before shutdown, so isPlaying is false from here on. Further use needs init
        // again.
        ready = false;
        textToSpeech.shutdown();
    }

    public interface PlayerListener {
        void onPrepareDone(String event);

        void onPlayStart(String event);

        void onPlayStop(String event, boolean interrupted);

        void onPlayError(String event, int error);
    }
}
