/*
 * Holds a waterfall, set once at construction, and a mutable slot for the network ad that a
 * full-screen adapter shows. Subclasses supply loading from the SDK's ad unit, release, and their
 * loader.
 */
package ad.inventory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapter.AdCallback;
import io.bidmachine.ContextProvider;
import io.bidmachine.NetworkAdUnit;
import mediation.AdExtras;
import mediation.EventListener;

/** A full-screen network adapter that shows the InternalAd reserved for the SDK's ad unit. */
public abstract class BaseAdAdapter {
	/**
	 * Typed as the AdController interface, so only createLoader is reachable through this field.
	 */
	@NonNull
	public final AdController waterfall;
	/**
	 * Null until a subclass stores an ad, so check it before use.
	 */
	@Nullable
	public InternalAd internalAd;

	public BaseAdAdapter(@NonNull final DynamicWaterfall waterfall) {
		this.waterfall = waterfall;
	}

	public abstract void load(@NonNull ContextProvider contextProvider, @NonNull AdCallback callback,
							  @NonNull EventListener eventListener, @NonNull AdExtras extras,
							  @NonNull NetworkAdUnit networkAdUnit) throws Throwable;

	public abstract void destroy();

	@Nullable
	public abstract AdLoader getLoader();
}
