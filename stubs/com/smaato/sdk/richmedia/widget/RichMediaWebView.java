/* Stand-in for the Smaato SDK (an ad service with its rich-media and VAST views): called members only. */
package com.smaato.sdk.richmedia.widget;

public class RichMediaWebView {
    /** What the rich-media web view reports to its ad content view. */
    public interface Callback {
        void onWebViewLoaded();
        void onError();
        void onRenderProcessGone();
        void onAdViolation(String violationType, String message);
    }
}
