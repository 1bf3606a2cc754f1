package ad.inventory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * One network ad loaded for one ad unit of a waterfall, kept in the inventory until it is shown or
 * evicted. A network creates it and reports its load to the waterfall callback it was given.
 */
public abstract class InternalAd {

	/** From {@link #Showing} on (ordinal 4 and more) the ad has been handed to display. */
	public enum State {
		Created, Loading, Loaded, LoadFailed, Showing, Shown, Closed, Destroyed
	}

	@NonNull
	public final AdIdentity identity;
	@NonNull
	public final TaskScheduler scheduler;
	@NonNull
	public final AdsFormat format;
	/** The waterfall's ad unit this ad was loaded for (price, id, server parameters). */
	@NonNull
	public final Waterfall.Configuration.AdUnit adUnit;
	@NonNull
	public final AdSettings settings;
	@NonNull
	public volatile State state = State.Created;
	/** What the network tells the SDK about the ad. */
	@NonNull
	public final Map<String, Object> extras = new HashMap<>();
	/** What the network sent to load the ad; tracked with the waterfall's events. */
	@NonNull
	public final Map<String, Object> requestInfo = new HashMap<>();
	/** The adapter's callbacks while the SDK holds the ad (a banner callback or a full-screen loader). */
	@NonNull
	public volatile WeakReference<InternalAdCallbacks> callbackRef = new WeakReference<>(null);
	@Nullable
	public volatile WaterfallEstimate waterfallAd;

	public InternalAd(@NonNull final AdIdentity identity,
					  @NonNull final TaskScheduler scheduler,
					  @NonNull final AdsFormat format,
					  @NonNull final Waterfall.Configuration.AdUnit adUnit,
					  @NonNull final AdSettings settings) {
		this.identity = identity;
		this.scheduler = scheduler;
		this.format = format;
		this.adUnit = adUnit;
		this.settings = settings;
	}

	/** Starts the network load; the result goes to the waterfall callback. */
	public abstract void load() throws Throwable;

	public void pause() {
	}

	/** Releases the ad; displayed tells whether it was handed to display. */
	public void destroy(final boolean displayed) {
		state = State.Destroyed;
		callbackRef.clear();
	}

	public void updateEstimate(@Nullable final WaterfallEstimate estimate) {
		waterfallAd = estimate;
	}

	@NonNull
	@Override
	public String toString() {
		return getClass().getSimpleName() + "(" + format + ", " + AdUnitDescriptions.describeAdUnit(adUnit)
				+ ", " + state + ")";
	}
}
