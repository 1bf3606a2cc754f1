package app.vast.callbacks;

import com.smaato.sdk.core.browser.a_2;
import com.smaato.sdk.core.util.Objects;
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
        // Type 0 expects an EventListener. Any other value expects an a_2 and resumes through b.e,
        // which first goes through requireNonNull.
        switch (type) {
            case 0:
                ((EventListener) obj).onPaused();
                return;
            case 1:
            default:
                Objects.requireNonNull(((a_2) obj).b.e).onResume();
        }
    }
}
