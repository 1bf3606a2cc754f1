/* Stand-in for the RenlaRix ads SDK (an ad service): called members only. */
package com.renlarix.sdk.internal;

/** A placement whose ads are bought by real-time bidding (OpenRTB). */
public class RtbPlacement extends BasePlacement {
    public RtbPlacement(String id) { super(id); }
}
