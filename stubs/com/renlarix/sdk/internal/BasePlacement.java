/* Stand-in for the RenlaRix ads SDK (an ad service): called members only. */
package com.renlarix.sdk.internal;

public class BasePlacement {
    private final String id;

    public BasePlacement(String id) { this.id = id; }

    public String getId() { return id; }
}
