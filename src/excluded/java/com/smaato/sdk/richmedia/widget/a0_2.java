/*
 * Consumer that holds a view and an integer tag; each accept() call passes that view and the
 * received object to one of two static helpers, chosen by the tag.
 */
package com.smaato.sdk.richmedia.widget;

import android.view.View;

import com.smaato.sdk.core.mvvm.model.om.OMTrackingRemoteSource;
import com.smaato.sdk.core.openmeasurement.ViewabilityTracker;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;

public final class a0_2 implements Consumer {
    // Selects which action accept() performs.
    public final int a;
    public final View b;

    @Override
    public final void accept(Object obj) {
        View view = this.b;
        switch (this.a) {
            case 0:
                // With tag 0 the held view must be a RichMediaAdContentView and the argument a
                // Whatever, or the casts throw ClassCastException.
                RichMediaAdContentView.g((RichMediaAdContentView) view, (Whatever) obj);
                return;
            // Every tag other than 0 lands here.
            default:
                OMTrackingRemoteSource.a(view, (ViewabilityTracker) obj);
                return;
        }
    }

    public a0_2(View view, int i) {
        this.a = i;
        this.b = view;
    }
}
