package ad.inventory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.media3.exoplayer.analytics.RemoveAdLogMessage;

import common.Logging;
import core.LogTag;

import io.bidmachine.AdsFormat;
import io.bidmachine.NetworkAdUnit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Manages advertisement inventories.
 *
 * <p>The manager separates advertisements into two independent collections:</p>
 *
 * <ul>
 *     <li><b>Stored ads</b> - loaded advertisements, sorted by descending price.</li>
 *     <li><b>Reserved ads</b> - stored advertisements associated with
 *     {@link NetworkAdUnit} instances.</li>
 * </ul>
 *
 * <p>Synchronization is implemented using a dedicated lock per collection.</p>
 */
public final class AdInventoryManager {

	/**
	 * Logger used for inventory operations.
	 */
	@NonNull
	public final LogTag logger;

	/**
	 * Stored advertisements.
	 */
	@NonNull
	@VisibleForTesting
	public final ArrayList<InternalAd> storedAds;

	/**
	 * Synchronization lock for the {@link #storedAds} collection.
	 */
	@NonNull
	public final Object storeLock;

	/**
	 * Reserved advertisements keyed by network ad unit.
	 *
	 * <p>A {@link WeakHashMap} does not keep its ad unit keys alive.</p>
	 */
	@NonNull
	@VisibleForTesting
	public final WeakHashMap<NetworkAdUnit, InternalAd> reservedAds;

	/**
	 * Synchronization lock for the {@link #reservedAds} collection.
	 */
	@NonNull
	public final Object reserveLock;

	/**
	 * Creates a new advertisement inventory manager.
	 *
	 * @param traceId prefix of the logger tag.
	 */
	public AdInventoryManager(@NonNull final String traceId) {
		// The tag text is built from traceId and the fixed text "AdManager".
		this.logger = new LogTag(androidx.compose.foundation.lazy.grid.a_2.b(traceId, "AdManager"));
		this.storedAds = new ArrayList<>();
		this.storeLock = new Object();
		this.reservedAds = new WeakHashMap<>();
		this.reserveLock = new Object();
	}

	/**
	 * Locates a stored advertisement of the requested format that is not reserved.
	 *
	 * <p>Advertisements are scanned from the end of the inventory, so
	 * lower-priced entries are found first.</p>
	 *
	 * @param format required advertisement format.
	 * @return an available advertisement instance, or {@code null} if none found.
	 */
	@Nullable
	public InternalAd findAvailableAd(@NonNull final AdsFormat format) {
		// Where methods of this class hold both locks, storeLock is always taken first and
		// reserveLock second. Keep that order to avoid two threads blocking each other.
		synchronized (storeLock) {
			for (int i = storedAds.size() - 1; i >= 0; i--) {
				final InternalAd ad = storedAds.get(i);
				// Formats are compared with != by reference, not with equals.
				if (ad.format != format) {
					continue;
				}
				// isReserved scans every reserved value under reserveLock, so this loop costs up
				// to stored times reserved comparisons.
				if (!isReserved(ad)) {
					return ad;
				}
			}
			return null;
		}
	}

	/**
	 * Counts stored advertisements matching the requested format.
	 *
	 * @param format advertisement format to count.
	 * @return number of stored advertisements of the given format.
	 */
	public int countStored(@NonNull final AdsFormat format) {
		synchronized (storeLock) {
			int counter = 0;
			for (final InternalAd ad : storedAds) {
				if (ad.format != format) {
					continue;
				}
				counter++;
			}
			// Returns 0 for an empty inventory or when no ad has this format.
			return counter;
		}
	}

	/**
	 * Locates an advertisement reserved for the specified ad unit.
	 *
	 * @param unit ad unit to resolve.
	 * @return associated advertisement, or {@code null} if not found.
	 */
	@Nullable
	public InternalAd findByUnit(@NonNull final NetworkAdUnit unit) {
		synchronized (reserveLock) {
			// The lookup uses the unit's equals and hashCode. A unit whose weak key has been
			// cleared is no longer present, so the result is null.
			return reservedAds.get(unit);
		}
	}

	/**
	 * Counts reserved advertisements matching the requested format.
	 *
	 * @param format advertisement format to count.
	 * @return number of reserved advertisements of the given format.
	 */
	public int countReserved(@NonNull final AdsFormat format) {
		synchronized (reserveLock) {
			int counter = 0;
			for (final InternalAd ad : reservedAds.values()) {
				if (ad.format != format) {
					continue;
				}
				counter++;
			}
			return counter;
		}
	}

	/**
	 * Checks whether the supplied advertisement is currently reserved.
	 *
	 * @param internalAd advertisement instance to validate.
	 * @return {@code true} if reserved, otherwise {@code false}.
	 */
	public boolean isReserved(@NonNull final InternalAd internalAd) {
		synchronized (reserveLock) {
			// containsValue compares with equals and scans every entry.
			return reservedAds.containsValue(internalAd);
		}
	}

	/**
	 * Removes an advertisement from the stored inventory and releases
	 * all reservations associated with it.
	 *
	 * @param ad advertisement instance to remove.
	 * @return {@code true} if the advertisement was removed from the store,
	 *         otherwise {@code false}.
	 */
	public boolean remove(@NonNull final InternalAd ad) {
		synchronized (storeLock) {
			// ArrayList.remove drops only the first equal element. store never adds duplicates, so
			// at most one match exists.
			final boolean removed = storedAds.remove(ad);
			if (removed) {
				Logging.log(logger, new RemoveAdLogMessage(this, ad));
			}
			// Reservations are released even if the ad was not stored, so removing an unstored but
			// reserved ad still frees its units.
			releaseUnitsOf(ad);
			return removed;
		}
	}

	/**
	 * Reserves the first stored, unreserved advertisement of the requested
	 * format for the provided ad unit.
	 *
	 * @param unit   ad unit requesting reservation.
	 * @param format required advertisement format.
	 * @return reserved advertisement, or {@code null} if none available.
	 */
	@Nullable
	public InternalAd reserve(@NonNull final NetworkAdUnit unit, @NonNull final AdsFormat format) {
		synchronized (storeLock) {
			InternalAd ad = null;
			// Scans from the start of the inventory, so the highest-priced free ad is taken
			for (final InternalAd candidate : storedAds) {
				// Each isReserved call takes reserveLock briefly while storeLock stays held.
				if (candidate.format == format && !isReserved(candidate)) {
					ad = candidate;
					break;
				}
			}
			if (ad != null) {
				// Only reserve adds entries to reservedAds, and it does so while holding
				// storeLock. No other reserve call can claim this ad between the check above and
				// this put.
				synchronized (reserveLock) {
					Logging.log(logger, new ReserveAdMessage(this, unit, ad));
					// put replaces any ad already reserved for this unit, and no unreserve message
					// is logged for the replaced ad.
					reservedAds.put(unit, ad);
				}
				return ad;
			}
			return null;
		}
	}

	/**
	 * Adds an advertisement to the stored inventory.
	 *
	 * <p>Duplicate entries are ignored. The inventory is sorted in
	 * descending price order after insertion.</p>
	 *
	 * @param ad advertisement instance to store.
	 */
	public void store(@NonNull final InternalAd ad) {
		synchronized (storeLock) {
			// contains uses equals, so storing an equal ad twice leaves the list unchanged and
			// logs nothing.
			if (!storedAds.contains(ad)) {
				storedAds.add(ad);
				// The list is re-sorted after every add. Collections.sort is stable, so an ad
				// whose price equals an existing one lands after it. Adding 2.0 to [3.0, 1.0]
				// gives [3.0, 2.0, 1.0].
				Collections.sort(storedAds, new PriceDescendingComparator());
				Logging.log(logger, new AdStoreCallback(this, ad));
			}
		}
	}

	/**
	 * Releases reservation associated with the supplied ad unit.
	 *
	 * @param unit ad unit whose reservation should be released.
	 */
	public void unreserve(@NonNull final NetworkAdUnit unit) {
		synchronized (reserveLock) {
			// A unit that was never reserved gives null and logs nothing.
			final InternalAd ad = reservedAds.remove(unit);
			if (ad != null) {
				Logging.log(logger, new UnreserveAdMessage(this, unit, ad));
			}
		}
	}

	/**
	 * Releases all reservations associated with the supplied advertisement.
	 *
	 * @param ad advertisement whose reservations should be released.
	 */
	public void releaseUnitsOf(@NonNull final InternalAd ad) {
		synchronized (reserveLock) {
			// Keys are collected first and released afterwards, because calling unreserve while
			// iterating entrySet would change the map mid-iteration and throw
			// ConcurrentModificationException.
			final ArrayList<NetworkAdUnit> adUnits = new ArrayList<>();
			for (final Map.Entry<NetworkAdUnit, InternalAd> entry : reservedAds.entrySet()) {
				// Values are never null, since reserve only puts a non-null ad.
				if (entry.getValue().equals(ad)) {
					adUnits.add(entry.getKey());
				}
			}
			for (final NetworkAdUnit adUnit : adUnits) {
				// unreserve takes reserveLock again. Java monitors are reentrant, so this does not
				// block.
				unreserve(adUnit);
			}
		}
	}
}
