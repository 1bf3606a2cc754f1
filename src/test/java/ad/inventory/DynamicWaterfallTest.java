/*
 * Runs Robolectric tests that drive a GAM dynamic waterfall end to end against a local refresh
 * server. A system property points the waterfall request host at that server for each test. One
 * test checks a full pass's order, timing and posted result, and the next waterfall that the reply
 * installs. Another checks that a second waterfall sharing a full inventory evicts the cheapest
 * stored ad. The last checks a failed pass with no refresh URL, which posts nothing and reloads
 * when asked. Waits go through await, not fixed sleeps.
 */
package ad.inventory;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import common.Logging;

import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam_dynamic.GAMAdapter;
import io.bidmachine.ads.networks.gam_dynamic.WaterfallRefreshServer;
import io.bidmachine.protobuf.Waterfall;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;

import static ad.inventory.WaterfallTestSupport.REFRESH_URL;
import static ad.inventory.WaterfallTestSupport.await;
import static ad.inventory.WaterfallTestSupport.config;
import static ad.inventory.WaterfallTestSupport.context;
import static ad.inventory.WaterfallTestSupport.sleeping;
import static ad.inventory.WaterfallTestSupport.unit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DynamicWaterfallTest {
	private final Context app = ApplicationProvider.getApplicationContext();
	private WaterfallRefreshServer server;

	@Before
	public void startServer() throws Exception {
		server = new WaterfallRefreshServer(REFRESH_URL, 2);
		// Set before any adapter is built, so every waterfall request reaches the local server.
		System.setProperty(WaterfallRequest.HOST_SETTING, server.address());
	}

	@After
	public void stopServer() {
		// The property is cleared and logging turned off, so neither setting carries into the next
		// test.
		System.clearProperty(WaterfallRequest.HOST_SETTING);
		Logging.INSTANCE.setLevel(Level.OFF);
		server.close();
	}

	/**
	 * Adapters given the same inventory id share one inventory, as the eviction test needs; the
	 * other tests pass a fresh random id.
	 */
	private static GAMAdapter network(String inventoryId, Waterfall.Configuration config) {
		return new GAMAdapter(ApplicationProvider.getApplicationContext(),
				new GAMAdapter.a_2(inventoryId, "gam_dynamic"), context(config));
	}

	private static List<Double> prices(AdInventoryManager inventory) {
		List<Double> prices = new ArrayList<>();
		for (InternalAd ad : inventory.storedAds) prices.add(ad.adUnit.getPrice());
		return prices;
	}

	@Test
	public void passLoadsUnitsInTurnWithSleepsAndPostsResultForNextWaterfall() throws Exception {
		String inventoryId = UUID.randomUUID().toString();
		// Units c, a and b cost 1.0, 3.0 and 2.0. Unit b is marked to fail. The sleeps of a (150)
		// and b (100) add up to the 250 ms that the pass must take at least.
		GAMAdapter gam = network(inventoryId, config("interstitial", REFRESH_URL, 2,
				unit("c", 1.0, false),
				sleeping(unit("a", 3.0, false), 150, 0),
				sleeping(unit("b", 2.0, true), 0, 100)));
		FormatWaterfall formatWaterfall = (FormatWaterfall) gam.waterfall.formatWaterfalls.get(AdsFormat.Interstitial);

		// With debug output on, every log message of the pass is built and written.
		Logging.INSTANCE.setLevel(Level.ALL);
		long start = System.currentTimeMillis();
		// Only interstitial is configured, so a banner prefetch is refused.
		assertFalse(gam.prefetch(AdsFormat.Banner));
		assertTrue(gam.prefetch(AdsFormat.Interstitial));
		await("the posted result", () -> server.received.size() == 1);
		assertTrue(System.currentTimeMillis() - start >= 250);

		Waterfall.Result result = server.received.get(0);
		assertEquals("interstitial", result.getFormat().getValue());
		assertEquals("w1", result.getWaterfallId());
		List<String> outcomes = new ArrayList<>();
		for (Waterfall.Result.AdUnit u : result.getAdUnitResultsList()) {
			outcomes.add(u.getAdUnitId() + " " + u.getStatus() + " " + u.getError().getCode());
		}
		// The result lists units dearest first, not in configuration order, and b's failure
		// carries an error code.
		assertEquals(List.of("a STATUS_SUCCESS 0", "b STATUS_ERROR 3", "c STATUS_SUCCESS 0"), outcomes);
		// Two units are cached, a and c, which matches the stored prices 3.0 and 1.0.
		assertEquals(2, result.getCachedAdUnitsCount());
		assertEquals(List.of(3.0, 1.0), prices(gam.waterfall.waterfallHolder));

		// The server's answer becomes the waterfall of the next pass.
		await("the next waterfall", () -> "w1+1".equals(formatWaterfall.waterfallId));
		assertEquals(2, formatWaterfall.configuration.getAdUnitsCount());
		await("the pass to end", () -> !formatWaterfall.loadingStarted.get());
		// A successful pass leaves the failure count at zero.
		assertEquals(0, formatWaterfall.failedAttempts.get());
		assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(l -> l.msg.contains("Polling completed (waterfallId - w1")));
		// The inventory's messages carry its tag: the inventory id, then "AdManager".
		assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(l -> l.msg.startsWith("[" + inventoryId + "AdManager] ")));
	}

	@Test
	public void winnerEvictsCheapestStoredAdAtCapacity() throws Exception {
		String inventoryId = UUID.randomUUID().toString();
		GAMAdapter first = network(inventoryId, config("rewarded", REFRESH_URL, 2,
				unit("two", 2.0, false), unit("one", 1.0, false)));
		assertTrue(first.prefetch(AdsFormat.Rewarded));
		await("the first pass", () -> server.received.size() == 1);
		AdInventoryManager inventory = first.waterfall.waterfallHolder;
		// Index 1 is the cheaper stored ad, the one at 1.0, because storage runs dearest first.
		InternalAd cheapest = inventory.storedAds.get(1);

		// A second waterfall on the same inventory loads a dearer unit than the cheapest one stored,
		// and a cheaper one, which is not kept.
		GAMAdapter second = network(inventoryId, config("rewarded", REFRESH_URL, 2,
				unit("one-half", 1.5, false), unit("half", 0.5, false)));
		assertTrue(second.prefetch(AdsFormat.Rewarded));
		await("the second pass", () -> server.received.size() == 2);

		// The inventory keeps two ads here. The ad at 1.5 evicts the one at 1.0, which is
		// destroyed, and 0.5 is cheaper than both, so it is not kept.
		assertEquals(List.of(2.0, 1.5), prices(inventory));
		assertEquals(InternalAd.State.Destroyed, cheapest.state);
		assertEquals(2, server.received.get(1).getCachedAdUnitsCount());
	}

	@Test
	public void failedPassWithoutRefreshUrlReportsFailureAndReloadsWhenAsked() throws Exception {
		// Combines an empty refresh URL with two failing units, so the pass fails and nothing is
		// posted.
		GAMAdapter gam = network(UUID.randomUUID().toString(), config("interstitial", "", 2,
				unit("a", 2.0, true), unit("b", 1.0, true)));
		FormatWaterfall formatWaterfall = (FormatWaterfall) gam.waterfall.formatWaterfalls.get(AdsFormat.Interstitial);

		assertTrue(gam.prefetch(AdsFormat.Interstitial));
		// Waits until the failure is counted and loading has stopped.
		await("the failed pass", () -> formatWaterfall.failedAttempts.get() == 1 && !formatWaterfall.loadingStarted.get());
		assertFalse(formatWaterfall.loading.get());
		assertEquals(0, gam.waterfall.waterfallHolder.countStored(AdsFormat.Interstitial));
		assertTrue(server.received.isEmpty());

		// A reload asked for while idle starts the next pass at the following poll.
		assertTrue(gam.prefetch(AdsFormat.Interstitial));
		await("the reload", () -> formatWaterfall.failedAttempts.get() == 2);
		// The reload is counted as the second attempt.
		assertEquals(2, formatWaterfall.attempt.get());
	}
}
