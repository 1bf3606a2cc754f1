/*
 * Tests the ad inventory directly with stub ads whose loads do nothing and whose prices come from
 * their ad units. The first test checks storage order, duplicate stores, per-format counts and
 * lookup of a free ad. The second checks reserving ads for network ad units and releasing them
 * through unreserve, removal and releaseUnitsOf. JUnit builds a new instance for each test, so
 * each test starts with an empty inventory.
 */
package ad.inventory;

import org.junit.Test;

import io.bidmachine.AdsFormat;
import io.bidmachine.NetworkAdUnit;

import java.util.ArrayList;
import java.util.List;

import static ad.inventory.WaterfallTestSupport.unit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class AdInventoryManagerTest {
	private final AdInventoryManager inventory = new AdInventoryManager("test");

	/**
	 * Builds an ad of the given format whose load does nothing; its unit is named after its price.
	 */
	private static InternalAd ad(AdsFormat format, double price) {
		return new InternalAd(new AdIdentity("id") { }, (delay, task) -> true, format,
				unit("u" + price, price, false), new AdSettings()) {
			@Override
			public void load() {
			}
		};
	}

	/**
	 * Returns the stored prices in storage order, which the tests expect to run dearest first.
	 */
	private List<Double> prices() {
		List<Double> prices = new ArrayList<>();
		for (InternalAd ad : inventory.storedAds) prices.add(ad.adUnit.getPrice());
		return prices;
	}

	@Test
	public void storesDearestFirstIgnoresDuplicatesAndFindsCheapestFree() {
		InternalAd one = ad(AdsFormat.Interstitial, 1.0);
		InternalAd three = ad(AdsFormat.Interstitial, 3.0);
		InternalAd two = ad(AdsFormat.Interstitial, 2.0);
		inventory.store(one);
		inventory.store(three);
		inventory.store(two);
		// Storing the same ad again adds nothing, so the list below holds four prices, not five.
		inventory.store(three);
		inventory.store(ad(AdsFormat.Rewarded, 5.0));

		assertEquals(List.of(5.0, 3.0, 2.0, 1.0), prices());
		assertEquals(3, inventory.countStored(AdsFormat.Interstitial));
		assertEquals(0, inventory.countStored(AdsFormat.Banner));
		// Gives the cheapest free ad of the format: one at 1.0 comes before two at 2.0.
		assertSame(one, inventory.findAvailableAd(AdsFormat.Interstitial));

		assertTrue(inventory.remove(one));
		assertFalse(inventory.remove(one));
		assertSame(two, inventory.findAvailableAd(AdsFormat.Interstitial));
		assertNull(inventory.findAvailableAd(AdsFormat.Banner));
	}

	@Test
	public void reservesDearestFreeAdAndReleasesUnits() {
		InternalAd three = ad(AdsFormat.Interstitial, 3.0);
		InternalAd two = ad(AdsFormat.Interstitial, 2.0);
		inventory.store(two);
		inventory.store(three);
		NetworkAdUnit first = new NetworkAdUnit("first");
		NetworkAdUnit second = new NetworkAdUnit("second");
		NetworkAdUnit third = new NetworkAdUnit("third");

		// Reserving hands out the dearest free ad first, then the next one, and null once none is
		// free.
		assertSame(three, inventory.reserve(first, AdsFormat.Interstitial));
		assertSame(two, inventory.reserve(second, AdsFormat.Interstitial));
		assertNull(inventory.reserve(third, AdsFormat.Interstitial));
		assertNull(inventory.reserve(third, AdsFormat.Rewarded));
		assertSame(three, inventory.findByUnit(first));
		assertEquals(2, inventory.countReserved(AdsFormat.Interstitial));
		assertNull(inventory.findAvailableAd(AdsFormat.Interstitial));

		inventory.unreserve(first);
		assertNull(inventory.findByUnit(first));
		assertFalse(inventory.isReserved(three));
		// After unreserve, the ad can be reserved again for a different unit.
		assertSame(three, inventory.reserve(third, AdsFormat.Interstitial));

		// Removing an ad frees the units it was reserved for.
		assertTrue(inventory.remove(two));
		assertNull(inventory.findByUnit(second));
		assertEquals(1, inventory.countReserved(AdsFormat.Interstitial));
		// Frees the unit still reserved for three, which leaves no reservations.
		inventory.releaseUnitsOf(three);
		assertNull(inventory.findByUnit(third));
		assertEquals(0, inventory.countReserved(AdsFormat.Interstitial));
	}
}
