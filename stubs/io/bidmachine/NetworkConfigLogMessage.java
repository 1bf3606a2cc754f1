// Stand-in for the mediation SDK's (BidMachine) log message of a loaded network configuration.
package io.bidmachine;

import util.MessageSupplier;

public final class NetworkConfigLogMessage implements MessageSupplier {
    public final NetworkConfig networkConfig;

    public NetworkConfigLogMessage(NetworkConfig networkConfig) {
        this.networkConfig = networkConfig;
    }

    @Override
    public Object get() {
        return "Network config loaded: " + networkConfig;
    }
}
