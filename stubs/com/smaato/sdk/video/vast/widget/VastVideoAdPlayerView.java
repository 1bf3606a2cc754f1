/* Stand-in for the Smaato SDK (an ad service with its rich-media and VAST views): called members only. */
package com.smaato.sdk.video.vast.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** The player's view: the video area with a progress indicator on top. */
public class VastVideoAdPlayerView extends FrameLayout {
    private final ProgressBar progressIndicator;

    public VastVideoAdPlayerView(Context context) {
        super(context);
        progressIndicator = new ProgressBar(context);
        progressIndicator.setVisibility(View.GONE);
        addView(progressIndicator);
    }

    public void showProgressIndicator(boolean show) {
        progressIndicator.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public ProgressBar getProgressIndicator() { return progressIndicator; }
}
