// Stand-in for HyBid's (Verve, not on Maven Central) database reset callback.
package net.pubnative.lite.sdk.db;

public interface OnDatabaseResetListener {
    void onDatabaseReset();
}
