// Stand-in for the mediation SDK's (BidMachine) placement configuration: the ad format a bid token is asked for.
package io.bidmachine;

public final class AdPlacementConfig {
    private final AdFormat adFormat;

    public AdPlacementConfig(AdFormat adFormat) {
        this.adFormat = adFormat;
    }

    public AdFormat getAdFormat() {
        return adFormat;
    }
}
