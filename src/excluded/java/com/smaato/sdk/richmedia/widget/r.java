package com.smaato.sdk.richmedia.widget;

import android.view.View;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl$a;

public final class r implements Consumer {
    // Selects which action accept() performs.
    public final int a;
    public final Object b;

    @Override
    public final void accept(Object obj) {
        int i = this.a;
        Object target = this.b;
        switch (i) {
            case 0:
                ((RichMediaAdContentView.Callback) target).onUseCustomClose((Boolean) obj);
                return;
            default:
                MraidPresenterImpl$a callback = (MraidPresenterImpl$a) target;
                View view = (RichMediaAdContentView) obj;
                callback.this$0.orientationManager.restoreOriginalOrientation(view.getContext());
                return;
        }
    }

    public r(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }
}
