package app.vast.callbacks;

import com.smaato.sdk.core.browser.a_2;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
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
        // match it or a ClassCastException is thrown.
        switch (type) {
            case 0:
                ((EventListener) arg).onVideoImpression();
                return;
            case 1:
                ((a_2) arg).f = null;
                return;
            case 2:
            // Any type other than 0 or 1 is handled the same way as 2.
            default:
                ((MraidInteractor.Callback) arg).processLoadCompleted();
        }
    }
}
