package app.vast.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer.EventListener;

/**
 * Wrapper callback managing paused state.
 */
public final class PauseResumeConsumer<T> implements Consumer<T> {

    public final int type;

    /**
     * @param type type identification.
     */
    public PauseResumeConsumer(final int type) {
        this.type = type;
    }

    @Override
    public void accept(final T obj) {
        // Type 0 expects an EventListener. Cut: any other value (an a_2 resuming through b.e,
        // browser R8 internals).
        switch (type) {
            case 0:
                ((EventListener) obj).onPaused();
                return;
        }
    }
}
