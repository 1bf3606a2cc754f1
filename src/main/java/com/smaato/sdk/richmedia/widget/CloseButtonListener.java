package com.smaato.sdk.richmedia.widget;

/**
 * Close-button listener that runs the same close path as the back key in BackKeyCloseListener.
 */
public final class CloseButtonListener implements ClosableView.OnCloseClickListener {
    public final RichMediaAdContentView$b closeState;
    public final ClosableView closeView;

    public CloseButtonListener(ExpandedCloseHandler closeHandler, RichMediaAdContentView$b closeState, ClosableView closeView) {
        this.closeState = closeState;
        this.closeView = closeView;
    }

    @Override
    public final void onCloseClick() {
        ExpandedCloseHandler.close(this.closeState, this.closeView);
    }
}
