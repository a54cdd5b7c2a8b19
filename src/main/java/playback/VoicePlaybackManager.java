package playback;

/**
 * Relays the actions of the voice cards and of the page to the registered page.
 */
public class VoicePlaybackManager {
    private static final VoicePlaybackManager INSTANCE = new VoicePlaybackManager();
    private PlaybackCallback callback;

    public static VoicePlaybackManager getInstance() {
        return INSTANCE;
    }

    public void register(PlaybackCallback callback) {
        this.callback = callback;
    }

    public void play(int position) {
        if (callback != null) callback.playSingleBroadcast(position);
    }

    public void stop() {
        if (callback != null) callback.onStopPlayback();
    }

    public void pause() {
        stop();
    }

    /** Plays the cards after position to the end ("play the others" after a card has played). */
    public void playIndex(int position) {
        if (callback != null) callback.onPlayMultiple(position);
    }

    public void playOther(int position) {
        playIndex(position);
    }

    /** Plays from position itself to the end. */
    public void playFrom(int position) {
        playIndex(position - 1);
    }
}
