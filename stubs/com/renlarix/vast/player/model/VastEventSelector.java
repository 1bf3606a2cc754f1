/* Stand-in for the RenlaRix ads SDK's VAST player (not on any registry): called members only. */
package com.renlarix.vast.player.model;

import java.util.ArrayList;
import java.util.List;

/** Picks an owner's events of one kind, optionally only those named for one asset (event name). */
public final class VastEventSelector {
    private VastEventSelector() {}

    public static List<VastEvent> selectEvents(VastEvent.VastEventOwner owner, VastEvent.EventType type) {
        return selectEventsForAsset(owner, type, null);
    }

    public static List<VastEvent> selectEventsForAsset(VastEvent.VastEventOwner owner, VastEvent.EventType type, String assetId) {
        List<VastEvent> result = new ArrayList<>();
        for (VastEvent event : owner.getAllEvents()) {
            if (event.type == type && (assetId == null || assetId.equals(event.event))) {
                result.add(event);
            }
        }
        return result;
    }
}
