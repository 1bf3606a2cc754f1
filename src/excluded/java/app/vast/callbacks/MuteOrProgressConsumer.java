package app.vast.callbacks;

import android.widget.ProgressBar;

import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor.Callback;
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
        // Type 0 expects an EventListener, type 1 a ProgressBar, and any other value a
        // MraidInteractor callback. Despite the parameter name, only type 1 receives a progress
        // bar.
        switch (type) {
            case 0:
                ((EventListener) progressBar).onMute();
                return;
            case 1:
                SmaatoSdkBrowserActivity.b((ProgressBar) progressBar);
                return;
            default:
                MraidInteractor.o((Callback) progressBar);
        }
    }
}
