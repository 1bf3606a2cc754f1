/*
 * Consumer that passes the reason given at construction to the received ResizeManager.Listener's
 * onResizeFailed, so every listener it is applied to gets the same reason.
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.util.fi.Consumer;

public final class ResizeFailedConsumer implements Consumer {
    public final String reason;

    @Override
    public final void accept(Object obj) {
        ((ResizeManager.Listener) obj).onResizeFailed(this.reason);
    }

    public ResizeFailedConsumer(String reason) {
        this.reason = reason;
    }
}
