// Stand-in for the mediation SDK's (BidMachine) network adapter: the versions its init log reports.
package io.bidmachine;

public abstract class NetworkAdapter {
    public abstract String obtainNetworkSdkVersion();

    public abstract String getAdapterVersion();
}
