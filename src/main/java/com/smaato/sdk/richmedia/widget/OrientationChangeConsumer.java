/*
 * Consumer that calls onOrientationChange on the received OrientationChangeWatcher.Listener each
 * time it is applied.
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.util.fi.Consumer;

public final class OrientationChangeConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        ((OrientationChangeWatcher.Listener) obj).onOrientationChange();
    }
}
