/*
 * Dialog key listener that runs ExpandedCloseHandler.close for the stored state and closable view
 * when the back key is released.
 */
package com.smaato.sdk.richmedia.widget;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyCloseListener implements DialogInterface.OnKeyListener {
    public final RichMediaAdContentView$b closeState;
    public final ClosableView closeView;

    public BackKeyCloseListener(ExpandedCloseHandler closeHandler, RichMediaAdContentView$b closeState, ClosableView closeView) {
        this.closeState = closeState;
        this.closeView = closeView;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Back key released
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            // Only ACTION_UP reaches this, so one press closes once instead of on both down and
            // up.
            ExpandedCloseHandler.close(this.closeState, this.closeView);
        }
        // Returning false leaves the event unconsumed, so the dialog's own back-key handling still
        // runs after the close path.
        return false;
    }
}
