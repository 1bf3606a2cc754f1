/*
 * Consumer with an integer tag and a stored object. Tag 0 reports the stored string as a clicked
 * URL to the received RichMediaWebView.Callback. Any other tag sets the received string as the
 * stored Ad.Builder's id.
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Ad;

public final class h0_2 implements Consumer {
    // Selects which action accept() performs.
    public final int a;
    public final Object b;

    @Override
    public final void accept(Object obj) {
        int i = this.a;
        Object target = this.b;
        switch (i) {
            case 0:
                // The roles swap between cases: here the argument is the callback, and in the
                // default case it is the value.
                RichMediaWebView.Callback callback = (RichMediaWebView.Callback) obj;
                String str = (String) target;
                callback.onUrlClicked(str);
                return;
            default:
                ((Ad.Builder) target).setId((String) obj);
                return;
        }
    }

    public h0_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }
}
