/*
 * When the dialog is shown, tells the MRAID presenter that the ad was expanded, then reports
 * onAdExpanded with the content view to the rich media view callback. The presenter always hears
 * first.
 */
package com.smaato.sdk.richmedia.widget;

import android.content.DialogInterface;

public final class ExpandedShowListener implements DialogInterface.OnShowListener {
    public final RichMediaAdContentView$b closeState;
    public final ClosableView closeView;

    public ExpandedShowListener(RichMediaAdContentView$b closeState, ClosableView closeView) {
        this.closeState = closeState;
        this.closeView = closeView;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        closeView.getCloseButton();
        RichMediaAdContentView view = closeState.this$0;
        view.mraidPresenter.onWasExpanded();
        view.richMediaViewCallback.onAdExpanded(view);
    }
}
