/*
 * Consumer that calls onWebViewLoaded on the received RichMediaWebView.Callback each time it is
 * applied.
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.util.fi.Consumer;

public final class WebViewLoadedConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        ((RichMediaWebView.Callback) obj).onWebViewLoaded();
    }
}
