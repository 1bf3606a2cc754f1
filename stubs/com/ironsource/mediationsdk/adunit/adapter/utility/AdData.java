/* Stand-in for the IronSource LevelPlay mediation SDK (a host program that loads custom adapters by reflection): called members only. */
package com.ironsource.mediationsdk.adunit.adapter.utility;

import java.util.Map;

public class AdData {
    private final Map<String, Object> configuration;

    public AdData(Map<String, Object> configuration) { this.configuration = configuration; }

    public String getString(String key) {
        Object value = configuration.get(key);
        return value == null ? null : value.toString();
    }
}
