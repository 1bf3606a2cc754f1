// Stand-in for the mediation SDK's (BidMachine) network registry: the network configurations that
// BidMachine.registerNetworks loaded, which bid tokens ask for their ad units.
package io.bidmachine;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NetworkRegistry {
    private static final List<NetworkConfig> networks = new CopyOnWriteArrayList<>();

    private NetworkRegistry() {}

    public static void registerNetwork(NetworkConfig config) {
        networks.add(config);
    }

    /** The core networks come from registerNetworks here; nothing more to start. */
    public static void registerAndInitializeCoreNetworks(Context context) {
    }

    public static List<NetworkConfig> getNetworks() {
        return networks;
    }

    public static void clear() {
        networks.clear();
    }
}
