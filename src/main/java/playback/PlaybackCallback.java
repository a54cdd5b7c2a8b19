package playback;

/**
 * The page that plays the voice cards. VoicePlaybackManager hands each card action on to it.
 */
public interface PlaybackCallback {
    /** Plays the cards after position, one after another, to the end of the list. */
    void onPlayMultiple(int position);

    void onStopPlayback();

    void playSingleBroadcast(int position);
}
