/*
 * Consumer that reports a JS_ON_BEFORE_UNLOAD_DIALOG ad violation, with no detail text, to the
 * received RichMediaWebView.Callback.
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.util.fi.Consumer;

public final class JsBeforeUnloadViolationConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        ((RichMediaWebView.Callback) obj).onAdViolation("JS_ON_BEFORE_UNLOAD_DIALOG", "");
    }
}
