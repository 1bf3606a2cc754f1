/*
 * Consumer that passes its stored URL to a received RichMediaWebView.Callback's handleMraidUrl,
 * with the clicked flag read through the client each time accept() runs.
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.util.fi.Consumer;

public final class g0_2 implements Consumer {
    public final RichMediaWebView$b a;
    public final String b;

    @Override
    public final void accept(Object obj) {
        ((RichMediaWebView.Callback) obj).handleMraidUrl(this.b, this.a.this$0.clicked);
    }

    public g0_2(RichMediaWebView$b client, String str) {
        this.a = client;
        this.b = str;
    }
}
