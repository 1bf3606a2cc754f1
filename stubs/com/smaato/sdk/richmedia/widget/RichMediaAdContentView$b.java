/* Stand-in for the Smaato SDK (an ad service with its rich-media views): called members only. */
package com.smaato.sdk.richmedia.widget;

/**
 * The state of the content view's expand step (an inner class, $b): this$0 the content view, val$a whether the web
 * view goes back to the ad view on close.
 */
public class RichMediaAdContentView$b {
    public final RichMediaAdContentView this$0;
    public final boolean val$a;

    public RichMediaAdContentView$b(RichMediaAdContentView view, boolean returnWebView) {
        this.this$0 = view;
        this.val$a = returnWebView;
    }
}
