/* Stand-in for the IronSource LevelPlay mediation SDK (a host program that loads custom adapters by reflection): called members only. */
package com.ironsource.mediationsdk.model;

import org.json.JSONObject;

public class NetworkSettings {
    private final String providerName;
    private final JSONObject settings;

    public NetworkSettings(String providerName, JSONObject settings) {
        this.providerName = providerName;
        this.settings = settings;
    }

    public String getProviderName() { return providerName; }

    public JSONObject getRewardedVideoSettings() { return settings; }
}
