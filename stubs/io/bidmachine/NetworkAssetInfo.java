// Stand-in for the mediation SDK's (BidMachine) network asset: the network's name and its config class.
package io.bidmachine;

public final class NetworkAssetInfo {
    public final String name;
    public final String className;

    public NetworkAssetInfo(String name, String className) {
        this.name = name;
        this.className = className;
    }
}
