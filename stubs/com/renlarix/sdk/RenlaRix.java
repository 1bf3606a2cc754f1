/* Stand-in for the RenlaRix ads SDK (an ad service): called members only. */
package com.renlarix.sdk;

import android.util.Log;

import com.renlarix.sdk.internal.BasePlacement;
import com.renlarix.sdk.privacy.RenlaRixPrivacyPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The SDK entry: placements are known once it is initialized; loads asked before then wait in a queue. */
public final class RenlaRix {
    private static Map<String, BasePlacement> placements;
    private static final List<AdController> queued = new ArrayList<>();
    private static RenlaRixPrivacyPreferences privacyPreferences;

    private RenlaRix() {}

    public static void initialize(List<BasePlacement> known) {
        placements = new HashMap<>();
        for (BasePlacement placement : known) placements.put(placement.getId(), placement);
    }

    public static void reset() {
        placements = null;
        queued.clear();
    }

    public static BasePlacement getPlacement(String id) {
        return placements == null ? null : placements.get(id);
    }

    public static void logWarning(String message) { Log.w("RenlaRix", message); }

    public static void queueAdLoadRequest(AdController controller) { queued.add(controller); }

    public static List<AdController> getQueuedRequests() { return queued; }

    public static void setPrivacyPreferences(RenlaRixPrivacyPreferences value) { privacyPreferences = value; }

    public static RenlaRixPrivacyPreferences getPrivacyPreferences() { return privacyPreferences; }
}
