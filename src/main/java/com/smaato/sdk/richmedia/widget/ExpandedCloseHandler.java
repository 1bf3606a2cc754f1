/*
 * Runs the close path for an expanded ad. It tells the MRAID presenter to close and removes the
 * close button as a friendly obstruction. When the flag val$a is set, it passes the web view to
 * updateAdView.
 */
package com.smaato.sdk.richmedia.widget;

import android.app.Dialog;
import android.widget.ImageButton;

public final class ExpandedCloseHandler {
    public Dialog dialog;

    public static void close(RichMediaAdContentView$b content, ClosableView closableView) {
        ImageButton closeButton = closableView.getCloseButton();
        RichMediaAdContentView adContentView = content.this$0;
        adContentView.mraidPresenter.handleClose();
        adContentView.richMediaViewCallback.removeFriendlyObstruction(closeButton);
        if (content.val$a) {
            adContentView.richMediaViewCallback.updateAdView(adContentView.webView);
        }
    }
}
