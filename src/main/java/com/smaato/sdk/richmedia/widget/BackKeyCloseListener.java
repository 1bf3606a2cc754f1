package com.smaato.sdk.richmedia.widget;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyCloseListener implements DialogInterface.OnKeyListener {
    public final RichMediaAdContentView$b b;
    public final ClosableView c;

    public BackKeyCloseListener(ExpandedCloseHandler closeHandler, RichMediaAdContentView$b closeState, ClosableView closeView) {
        this.b = closeState;
        this.c = closeView;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Back key released
        if (i == 4 && keyEvent.getAction() == 1) {
            ExpandedCloseHandler.close(this.b, this.c);
        }
        // Always returns false, so the key is never consumed and the dialog's default key handling
        // still runs after the close.
        return false;
    }
}
