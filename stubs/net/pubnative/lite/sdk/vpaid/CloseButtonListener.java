// Stand-in for HyBid's (Verve, not on Maven Central) VAST player close-button callback.
package net.pubnative.lite.sdk.vpaid;

public interface CloseButtonListener {
    void onCloseButtonVisible();
}
