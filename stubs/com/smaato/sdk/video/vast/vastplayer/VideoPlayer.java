/* Stand-in for the Smaato SDK (an ad service with its VAST video player): called members only. */
package com.smaato.sdk.video.vast.vastplayer;

/** The player of the video file: its duration and position (ms) and its volume (0..1), whose changes it reports. */
public class VideoPlayer {
    public interface OnVolumeChangeListener {
        void onVolumeChanged(float volume);
    }

    private final long duration;
    private long position;
    private float volume = 1f;
    private OnVolumeChangeListener volumeListener;

    public VideoPlayer(long duration) {
        this.duration = duration;
    }

    public long getDuration() { return duration; }

    public long getCurrentPositionMillis() { return position; }

    public void seekTo(long position) { this.position = position; }

    public float getCurrentVolume() { return volume; }

    public void setVolume(float volume) {
        this.volume = volume;
        if (volumeListener != null) volumeListener.onVolumeChanged(volume);
    }

    public void setOnVolumeChangeListener(OnVolumeChangeListener listener) { this.volumeListener = listener; }
}
