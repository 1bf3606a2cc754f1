/* Stand-in for the Smaato SDK (an ad service with its rich-media and VAST views): called members only. */
package com.smaato.sdk.video.vast.widget.element;

/** The presenter of one VAST element view (icon or companion). */
public interface VastElementPresenter {
    interface Listener {
        void onVastElementRendered();
        void onRenderProcessGone();
    }

    void onConfigurationChanged();
    void onContentStartedToLoad();
    void onContentLoaded();
    void onRenderProcessGone();
    void detachView();
}
