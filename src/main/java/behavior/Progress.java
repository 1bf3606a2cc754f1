package behavior;

/** An element that shows playback progress. */
public interface Progress {
    void onProgress(long position, long duration, float rate);
}
