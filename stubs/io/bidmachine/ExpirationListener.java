// Stand-in for the mediation SDK's (BidMachine) expiry callback: told the object whose time ran out.
package io.bidmachine;

public interface ExpirationListener {
    void onExpired(Object object);
}
