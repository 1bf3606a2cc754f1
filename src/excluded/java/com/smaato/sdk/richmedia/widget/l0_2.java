/*
 * Consumer chosen by tag. Tag 0 reports a JS_ALERT_DIALOG ad violation, with no detail text, to
 * the received RichMediaWebView.Callback. Any other tag hands the received ParseError to a static
 * AdParser helper.
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.parser.AdParser;
import com.smaato.sdk.video.vast.parser.ParseError;

public final class l0_2 implements Consumer {
    // Selects which action accept() performs.
    public final int a;

    @Override
    public final void accept(Object obj) {
        switch (this.a) {
            case 0:
                ((RichMediaWebView.Callback) obj).onAdViolation("JS_ALERT_DIALOG", "");
                return;
            default:
                AdParser.b((ParseError) obj);
                return;
        }
    }

    public l0_2(int i) {
        this.a = i;
    }
}
