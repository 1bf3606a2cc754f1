// Stand-in for the mediation SDK's (BidMachine) io.bidmachine.NetworkAdUnit: the SDK's ad unit that a
// network adapter fills.
package io.bidmachine;

public class NetworkAdUnit {
    private final String id;

    public NetworkAdUnit(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
