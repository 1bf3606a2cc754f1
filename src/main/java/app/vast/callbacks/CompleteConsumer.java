package app.vast.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer.EventListener;

/**
 * Wrapper callback processing video completion event or starting cookie sync.
 */
public final class CompleteConsumer<T> implements Consumer<T> {

    public final int type;

    /**
     * @param type type identification
     */
    public CompleteConsumer(final int type) {
        this.type = type;
    }

    @Override
    public void accept(final T t) {
        // Type 0 reports completion to an EventListener. Cut: any other value (an a_2 starting its
        // cookie sync, browser R8 internals).
        switch (type) {
            case 0:
                ((EventListener) t).onComplete();
                return;
        }
    }
}
