/*
 * Consumer that calls onResized on a received ResizeManager.Listener, passing the close button
 * read from the manager's field d at call time.
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.util.fi.Consumer;

public final class o_2 implements Consumer {
    public final ResizeManager a;

    @Override
    public final void accept(Object obj) {
        ((ResizeManager.Listener) obj).onResized(this.a.d.getCloseButton());
    }

    public o_2(ResizeManager resizeManager) {
        this.a = resizeManager;
    }
}
