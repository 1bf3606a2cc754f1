package app.vast.callbacks;

import android.view.View;
import android.view.ViewGroup;

import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

/**
 * Wrapper callback forwarding click events to the target view.
 */
public final class ViewClickListener implements View.OnClickListener {

    public final int type;
    public final ViewGroup target;

    /**
     * @param target target of click event processing.
     * @param type type identification.
     */
    public ViewClickListener(final ViewGroup target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(final View v) {
        // Type 0 needs a VideoPlayerView target. Cut: any other value (a Mintegral ComponentListView,
        // an R8 internal).
        switch (type) {
            case 0:
                VideoPlayerView.d((VideoPlayerView) target, v);
                return;
        }

    }
}
