package com.smaato.sdk.richmedia.widget;

import android.content.DialogInterface;

/**
 * When the dialog shows, the presenter hears of the expansion before the view callback reports it.
 */
public final class ExpandedShowListener implements DialogInterface.OnShowListener {
    public final RichMediaAdContentView$b a;
    public final ClosableView b;

    public ExpandedShowListener(RichMediaAdContentView$b closeState, ClosableView closeView) {
        this.a = closeState;
        this.b = closeView;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        b.getCloseButton();
        RichMediaAdContentView view = a.this$0;
        view.mraidPresenter.onWasExpanded();
        view.richMediaViewCallback.onAdExpanded(view);
    }
}
