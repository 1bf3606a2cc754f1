// Stand-in for HyBid's (Verve, not on Maven Central) closeable ad container: the skip callback it calls.
package net.pubnative.lite.sdk.views;

public class CloseableContainer {
    public interface OnSkipListener {
        void onSkip();
    }
}
