/* Stand-in for the Smaato SDK (an ad service with its VAST video player): called members only. */
package com.smaato.sdk.video.vast.vastplayer;

/** The player of the video file: its duration (ms) and volume (0..1). */
public class VideoPlayer {
    private final long duration;
    private float volume = 1f;

    public VideoPlayer(long duration) {
        this.duration = duration;
    }

    public long getDuration() { return duration; }

    public float getCurrentVolume() { return volume; }

    public void setVolume(float volume) { this.volume = volume; }
}
