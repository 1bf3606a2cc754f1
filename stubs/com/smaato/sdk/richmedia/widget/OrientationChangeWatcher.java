/* Stand-in for the Smaato SDK (an ad service with its rich-media and VAST views): called members only. */
package com.smaato.sdk.richmedia.widget;

public class OrientationChangeWatcher {
    public interface Listener {
        void onOrientationChange();
    }
}
