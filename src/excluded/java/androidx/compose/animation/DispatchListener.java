/*
 * Holds a float arithmetic helper and an event listener that hands each event to the ad event
 * dispatcher.
 */
package androidx.compose.animation;

import com.adsurge.adn.results.AdResult;
import com.adsurge.adn.events.Events;
import com.adsurge.adn.dispatch.AdEventDispatcher;

public final class DispatchListener implements Events.Listener {
    /**
     * Multiplies, adds, then scales, so (2, 3, 1, 0.5) gives ((2*3)+1)*0.5 = 3.5.
     */
    public static float scaleOffset(float f11, float f12, float f13, float f14) {
        return ((f11 * f12) + f13) * f14;
    }

    @Override // com.adsurge.adn.events.Events.Listener
    public void onEvent(Object obj) {
        // The cast throws ClassCastException for any event that is not an AdResult.Callback.
        AdEventDispatcher.dispatch((AdResult.Callback) obj);
    }
}
