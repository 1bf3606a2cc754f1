/* Stand-in for the RenlaRix ads SDK (an ad service): called members only. */
package com.renlarix.sdk;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** One ad of a placement: it records its lifecycle events and whether its test mode is locked. */
public class AdController {
    public final List<String> lifecycleEvents = new ArrayList<>();
    private boolean testModeLocked;

    public void lockSessionTestMode() { testModeLocked = true; }

    public boolean isTestModeLocked() { return testModeLocked; }

    public void onAdLifecycleEvent(BaseAdLifecycleEvent event, Map<String, ?> params) {
        lifecycleEvents.add(event + " " + params);
    }
}
