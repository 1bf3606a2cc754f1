package app.vast.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.b_2;

/**
 * Wrapper callback sound state management.
 */
public final class SoundToggleConsumer implements Consumer<b_2.a_2> {

    public final boolean isMuted;

    /**
     * @param isMuted whether the sound is muted or not.
     */
    public SoundToggleConsumer(final boolean isMuted) {
        this.isMuted = isMuted;
    }

    @Override
    public void accept(final b_2.a_2 vastPlayerListener) {
        // Muted calls c0 and unmuted calls g0; the choice is fixed when the consumer is built.
        if (isMuted) {
            vastPlayerListener.c0();
        } else {
            vastPlayerListener.g0();
        }
    }
}
