/*
 * Consumer with a tag and two stored objects. Tag 0 passes a content view, its callback and the
 * received Whatever to a static RichMediaAdContentView helper. Any other tag treats both stored
 * objects as Rects, wraps them in a new ResizeParams and hands that to the received Consumer.
 */
package com.smaato.sdk.richmedia.widget;

import android.graphics.Rect;

import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.presenter.ResizeParams;

public final class y_2 implements Consumer {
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
                RichMediaAdContentView.i((RichMediaAdContentView) first, (RichMediaAdContentView.Callback) second, (Whatever) obj);
                return;
            default:
                Rect rect = (Rect) first;
                Rect rect2 = (Rect) second;
                ((Consumer) obj).accept(new ResizeParams(rect, rect2));
                return;
        }
    }

    public y_2(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }
}
