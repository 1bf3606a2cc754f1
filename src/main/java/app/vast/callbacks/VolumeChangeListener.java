package app.vast.callbacks;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.b_2;

/**
 * Listener updating the mute state on volume changes.
 */
public final class VolumeChangeListener implements VideoPlayer.OnVolumeChangeListener {

    public final b_2 owner;

    /**
     * @param owner owner of the video volume manager.
     */
    public VolumeChangeListener(final b_2 owner) {
        this.owner = owner;
    }

    @Override
    public void onVolumeChanged(final float volume) {
        // Only a volume of exactly 0 counts as muted; any positive level, however small, is
        // unmuted.
        final boolean isMuted = volume == 0.0f;
        final b_2 manager = owner;

        // The view and the listener get the same flag, so the icon and the sound state stay in
        // step.
        Objects.onNotNull(manager.g.get(), new MuteIconConsumer(isMuted));
        Objects.onNotNull(manager.e, new SoundToggleConsumer(isMuted));
    }
}
