/* Stand-in for the Smaato SDK (an ad service with its rich-media views): called members only. */
package com.smaato.sdk.richmedia.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** The rich-media ad's content view: its MRAID presenter, its callback and its web view. */
public class RichMediaAdContentView extends FrameLayout {
    /** The MRAID side that hears of the expansion and the close. */
    public interface MraidPresenter {
        void onWasExpanded();
        void handleClose();
    }

    /** What the content view reports to its ad. */
    public interface Callback {
        void onAdExpanded(RichMediaAdContentView view);
        void removeFriendlyObstruction(View view);
        void updateAdView(RichMediaWebView webView);
    }

    public final MraidPresenter mraidPresenter;
    public final Callback richMediaViewCallback;
    public final RichMediaWebView webView;

    public RichMediaAdContentView(Context context, MraidPresenter mraidPresenter, Callback callback, RichMediaWebView webView) {
        super(context);
        this.mraidPresenter = mraidPresenter;
        this.richMediaViewCallback = callback;
        this.webView = webView;
    }

    /**
     * Shows the ad in a dialog of a ClosableView: its show goes to ExpandedShowListener, its back key to
     * BackKeyCloseListener and its close button to CloseButtonListener, both on ExpandedCloseHandler's close path.
     */
    public Dialog expand(boolean returnWebView) {
        RichMediaAdContentView$b state = new RichMediaAdContentView$b(this, returnWebView);
        ClosableView closableView = new ClosableView(getContext());
        ExpandedCloseHandler closeHandler = new ExpandedCloseHandler();
        closeHandler.dialog = new Dialog(getContext());
        closeHandler.dialog.setContentView(closableView);
        closeHandler.dialog.setOnShowListener(new ExpandedShowListener(state, closableView));
        closeHandler.dialog.setOnKeyListener(new BackKeyCloseListener(closeHandler, state, closableView));
        closableView.setOnCloseClickListener(new CloseButtonListener(closeHandler, state, closableView));
        closeHandler.dialog.show();
        return closeHandler.dialog;
    }
}
