package app.vast.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer.EventListener;

/**
 * Wrapper callback switching between delegate consumers based on the type.
 */
public final class SwitchingConsumer<Arg> implements Consumer<Arg> {

    public final int type;

    /**
     * @param type type identification.
     */
    public SwitchingConsumer(final int type) {
        this.type = type;
    }

    @Override
    public void accept(final Arg arg) {
        // The type fixed at construction decides the cast, so the argument passed to accept must
        // match it or a ClassCastException is thrown. Cut: types 1 (a browser a_2's field) and 2 and
        // above (MRAID's processLoadCompleted), R8 internals.
        switch (type) {
            case 0:
                ((EventListener) arg).onVideoImpression();
                return;
        }
    }
}
