/* Stand-in for the RenlaRix ads SDK's VAST player (not on any registry): called members only. */
package com.renlarix.vast.player.model.vo;

import java.util.List;

/** A creative of the ad, with its companion ads. */
public final class VastCreative {
    private final List<VastCompanion> companions;

    public VastCreative(List<VastCompanion> companions) {
        this.companions = companions;
    }

    public List<VastCompanion> getCompanionList() { return companions; }
}
