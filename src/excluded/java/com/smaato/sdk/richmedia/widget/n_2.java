/*
 * Consumer that calls onCloseClicked on a received ResizeManager.Listener, passing the close
 * button read from the manager's field d at call time.
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.util.fi.Consumer;

public final class n_2 implements Consumer {
    public final ResizeManager a;

    @Override
    public final void accept(Object obj) {
        ((ResizeManager.Listener) obj).onCloseClicked(this.a.d.getCloseButton());
    }

    public n_2(ResizeManager resizeManager) {
        this.a = resizeManager;
    }
}
