/*
 * Pairs a value fixed at construction with the value later passed to accept, and hands both to one
 * of three static methods chosen by an integer type. The type decides how both values are cast, so
 * a mismatched pair throws ClassCastException only when accept runs.
 */
package app.vast.callbacks;

import android.widget.TextView;

import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidLocationProperties;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor.Callback;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

/**
 * Wrapper callback managing ad presenter or location data.
 */
public final class ArgBoundConsumer<T> implements Consumer<T> {

    /**
     * Fixed at construction, so one instance always forwards to the same target method.
     */
    public final int type;
    public final Object arg;

    /**
     * @param arg data wrapped by the callback.
     * @param type type identification.
     */
    public ArgBoundConsumer(final Object arg, final int type) {
        this.type = type;
        this.arg = arg;
    }

    @Override
    public void accept(final T argument) {
        // Only 0 and 1 have their own branches; 2 and any other value, negative included, fall to
        // the MraidInteractor branch.
        switch (type) {
            case 0:
                VastVideoPlayerPresenter.c((VastVideoPlayerPresenter) arg, (VastVideoAdPlayerView) argument);
                return;
            case 1:
                SmaatoSdkBrowserActivity.j((String) arg, (TextView) argument);
                return;
            case 2:
            default:
                MraidInteractor.n((MraidLocationProperties) arg, (Callback) argument);
        }
    }
}
