package com.smaato.sdk.richmedia.widget;

/**
 * Close-button listener that runs the same close path as the back key in BackKeyCloseListener.
 */
public final class CloseButtonListener implements ClosableView.OnCloseClickListener {
    public final RichMediaAdContentView$b a;
    public final ClosableView b;

    public CloseButtonListener(ExpandedCloseHandler closeHandler, RichMediaAdContentView$b closeState, ClosableView closeView) {
        this.a = closeState;
        this.b = closeView;
    }

    @Override
    public final void onCloseClick() {
        ExpandedCloseHandler.close(this.a, this.b);
    }
}
