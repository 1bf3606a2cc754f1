// Stand-in for the mediation SDK's (BidMachine) network configuration: a network's own settings and one
// mediation config (ad unit parameters) per ad format. Networks subclass it with a (Map) constructor.
package io.bidmachine;

import java.util.HashMap;
import java.util.Map;

public abstract class NetworkConfig {
    public final String name;
    public final Map<String, String> networkConfig;
    public final Map<AdFormat, Map<String, String>> mediationConfigs = new HashMap<>();

    protected NetworkConfig(String name, Map<String, String> networkConfig) {
        this.name = name;
        this.networkConfig = networkConfig;
    }

    public NetworkConfig withMediationConfig(AdFormat format, Map<String, String> config) {
        mediationConfigs.put(format, config);
        return this;
    }

    @Override
    public String toString() {
        return name + " " + networkConfig + " " + mediationConfigs;
    }
}
