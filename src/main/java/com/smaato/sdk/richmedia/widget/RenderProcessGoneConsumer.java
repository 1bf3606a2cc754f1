/*
 * Consumer that calls onRenderProcessGone on the received RichMediaWebView.Callback each time it
 * is applied.
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.util.fi.Consumer;

public final class RenderProcessGoneConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        ((RichMediaWebView.Callback) obj).onRenderProcessGone();
    }
}
