/* Stand-in for the Smaato SDK (an ad service with its rich-media views): called members only. */
package com.smaato.sdk.richmedia.widget;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageButton;

/** The frame of an expanded ad with its close button, whose click goes to the OnCloseClickListener. */
public class ClosableView extends FrameLayout {
    /** Told when the close button is clicked. */
    public interface OnCloseClickListener {
        void onCloseClick();
    }

    private final ImageButton closeButton;

    public ClosableView(Context context) {
        super(context);
        closeButton = new ImageButton(context);
        addView(closeButton);
    }

    public ImageButton getCloseButton() { return closeButton; }

    public void setOnCloseClickListener(OnCloseClickListener listener) {
        closeButton.setOnClickListener(v -> listener.onCloseClick());
    }
}
