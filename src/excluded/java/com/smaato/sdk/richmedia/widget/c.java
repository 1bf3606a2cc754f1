/*
 * Consumer that holds a target object and an integer tag. With tag 0, accept() dismisses the
 * received Dialog and clears the handler's stored dialog. With any other tag, it passes the
 * received string to the MraidInteractor's handlePlayVideo.
 */
package com.smaato.sdk.richmedia.widget;

import android.app.Dialog;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

public final class c implements Consumer {
    // Selects which action accept() performs.
    public final int a;
    public final Object b;

    @Override
    public final void accept(Object obj) {
        Object target = this.b;
        switch (this.a) {
            case 0:
                ExpandedCloseHandler closeHandler = (ExpandedCloseHandler) target;
                Dialog dialog = (Dialog) obj;
                dialog.dismiss();
                // Cleared after the dismiss so the handler no longer points at a closed dialog.
                closeHandler.dialog = null;
                return;
            // Every tag other than 0 takes this path.
            default:
                ((MraidInteractor) target).handlePlayVideo((String) obj);
                return;
        }
    }

    public c(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }
}
