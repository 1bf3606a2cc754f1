/* Stand-in for the RenlaRix ads SDK's VAST player (not on any registry): called members only. */
package com.renlarix.vast.player.model.vo.verification;

/** A verification script's location. */
public abstract class VastBaseVerificationResource {
    public final String url;

    protected VastBaseVerificationResource(String url) {
        this.url = url;
    }
}
