/*
 * Holds the link handler and the event and beacon tracker creators used for VAST tracking, and
 * rejects null for any of them at construction.
 */
package app.vast.callbacks;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.linkhandler.LinkHandler;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.tracking.VastBeaconTrackerCreator;
import com.smaato.sdk.video.vast.tracking.VastEventTrackerCreator;

/**
 * VAST tracking configuration to register link handler, event tracker, and beacon tracker.
 */
public final class TrackingConfig {
    @NonNull
    public final LinkHandler linkHandler;

    @NonNull
    public final VastEventTrackerCreator eventTracker;

    @NonNull
    public final VastBeaconTrackerCreator beaconTracker;

    /**
     * Set to true by the only constructor, so every instance reports tracking as enabled.
     */
    public final boolean enabled;

    public TrackingConfig(@NonNull final LinkHandler linkHandler, @NonNull final VastEventTrackerCreator eventTracker, @NonNull final VastBeaconTrackerCreator beaconTracker) {
        this.linkHandler = Objects.requireNonNull(linkHandler);
        this.eventTracker = Objects.requireNonNull(eventTracker);
        this.beaconTracker = Objects.requireNonNull(beaconTracker);
        this.enabled = true;
    }
}
