package app.vast.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer.EventListener;

/**
 * Wrapper callback dealing with mute event or progress bar.
 */
public final class MuteOrProgressConsumer implements Consumer<Object> {

    public final int type;

    /**
     * @param type type identification.
     */
    public MuteOrProgressConsumer(final int type) {
        this.type = type;
    }

    @Override
    public void accept(final Object progressBar) {
        // Type 0 expects an EventListener. Cut: type 1 (a ProgressBar, browser R8 internals) and
        // any other value (a MraidInteractor callback, MRAID R8 internals).
        switch (type) {
            case 0:
                ((EventListener) progressBar).onMute();
                return;
        }
    }
}
