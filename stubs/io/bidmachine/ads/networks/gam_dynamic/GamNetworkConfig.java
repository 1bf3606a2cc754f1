// Stand-in for the GAM dynamic network's configuration class, which the asset gam_dynamic.bmnetwork names.
package io.bidmachine.ads.networks.gam_dynamic;

import java.util.Map;

import io.bidmachine.NetworkConfig;

public final class GamNetworkConfig extends NetworkConfig {
    public GamNetworkConfig(Map<String, String> config) {
        super("gam_dynamic", config);
    }
}
