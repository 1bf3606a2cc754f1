/*
 * Consumer with a tag and two stored objects. Tag 0 passes a content view, a web view and the
 * received ResizeParams to a static RichMediaAdContentView helper. Any other tag calls the
 * received BiConsumer with the stored string and the expand properties. Those properties are read
 * from the presenter's mraidJsProperties at the moment accept() runs.
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl$a;
import com.smaato.sdk.richmedia.mraid.presenter.ResizeParams;

public final class z_2 implements Consumer {
    // Selects which action accept() performs.
    public final int a;
    public final Object b;
    public final Object c;

    @Override
    public final void accept(Object obj) {
        int i = this.a;
        Object first = this.b;
        Object second = this.c;
        switch (i) {
            case 0:
                RichMediaAdContentView.b((RichMediaAdContentView) first, (RichMediaWebView) second, (ResizeParams) obj);
                return;
            default:
                MraidPresenterImpl$a callback = (MraidPresenterImpl$a) first;
                String str = (String) second;
                ((BiConsumer) obj).accept(str, callback.this$0.mraidJsProperties.getExpandProperties());
                return;
        }
    }

    public z_2(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }
}
