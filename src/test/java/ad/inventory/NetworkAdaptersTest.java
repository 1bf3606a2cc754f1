/*
 * Tests GAMAdapter and the ad.inventory classes under Robolectric against a local
 * WaterfallRefreshServer. Before each test, fillInventory points WaterfallRequest at that server
 * through a system property, prefetches every AdsFormat and waits until the server has recorded
 * three requests. The tests then load through the adapter and read the reserved InternalAd and the
 * waterfallHolder inventory that the adapter also uses. Each test checks the callbacks captured by
 * WaterfallTestSupport.Recorder. The last test runs ShowAdTask, InternalAdRunner and
 * ScheduledTaskExecutor directly with an ad that throws.
 */
package ad.inventory;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.ads.admanager.AdManagerAdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.bidmachine.AdsFormat;
import io.bidmachine.ContextProvider;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.ads.networks.gam_dynamic.GAMAdapter;
import io.bidmachine.ads.networks.gam_dynamic.WaterfallRefreshServer;
import mediation.AdExtras;
import mediation.FullscreenEventListener;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static ad.inventory.WaterfallTestSupport.REFRESH_URL;
import static ad.inventory.WaterfallTestSupport.await;
import static ad.inventory.WaterfallTestSupport.config;
import static ad.inventory.WaterfallTestSupport.context;
import static ad.inventory.WaterfallTestSupport.unit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NetworkAdaptersTest {
	private final Context app = ApplicationProvider.getApplicationContext();
	/**
	 * Adapters get the application context through this provider while loading. Showing takes an
	 * Activity as a separate argument.
	 */
	private final ContextProvider contextProvider = () -> app;
	private WaterfallRefreshServer server;
	private GAMAdapter gam;

	@Before
	public void fillInventory() throws Exception {
		// The server gets the same refresh URL and cached-unit limit of 2 as each configuration
		// below.
		server = new WaterfallRefreshServer(REFRESH_URL, 2);
		// The property is set before the prefetches so that waterfall requests reach this server.
		// stopServer clears it so later tests in the same JVM don't inherit it.
		System.setProperty(WaterfallRequest.HOST_SETTING, server.address());
		// Each of the three formats has one unit with no_fill false, priced 2.0, 3.0 and 1.0. The
		// a_2 argument gets a fresh random id for each test.
		gam = new GAMAdapter(app, new GAMAdapter.a_2(UUID.randomUUID().toString(), "gam_dynamic"), context(
				config("interstitial", REFRESH_URL, 2, unit("i", 2.0, false)),
				config("rewarded", REFRESH_URL, 2, unit("r", 3.0, false)),
				config("banner", REFRESH_URL, 2, unit("b", 1.0, false))));
		for (AdsFormat format : AdsFormat.values()) assertTrue(gam.prefetch(format));
		// Prefetching finishes later than this call, so this polls for up to ten seconds until
		// three requests have arrived, leaving ads in stock for the tests.
		await("three passes", () -> server.received.size() == 3);
	}

	@After
	public void stopServer() {
		// The property is cleared before the server closes, so no later test can resolve to a
		// closed address.
		System.clearProperty(WaterfallRequest.HOST_SETTING);
		server.close();
	}

	@Test
	public void fullscreenAdaptersLoadTheReservedAdAndShowIt() throws Throwable {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The adapter reserves from this same inventory, so its counts show what load and show
		// did.
		AdInventoryManager inventory = gam.waterfall.waterfallHolder;
		for (AdsFormat format : List.of(AdsFormat.Interstitial, AdsFormat.Rewarded)) {
			WaterfallTestSupport.Recorder callback = new WaterfallTestSupport.Recorder();
			// The callback already holds "loaded" when load returns, as the next assertion shows,
			// so loading a stocked ad reports success before this call returns.
			BaseAdAdapter adapter = (BaseAdAdapter) gam.load(format, contextProvider, callback);
			assertEquals(List.of("loaded"), callback.events);
			InternalAd ad = adapter.internalAd;
			assertEquals(format, ad.format);
			// The ad holds a reference to the adapter's loader, which is how its events reach the
			// recorder.
			assertSame(adapter.getLoader(), ad.callbackRef.get());
			// Loading moves exactly one ad of this format into the reserved state.
			assertEquals(1, inventory.countReserved(format));

			gam.show(adapter, activity);
			// Showing posts work to the main looper, and "shown" is recorded only after idling
			// runs it.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(List.of("loaded", "shown"), callback.events);
			assertEquals(InternalAd.State.Shown, ad.state);
			assertEquals(0, inventory.countStored(format));
			assertEquals(0, inventory.countReserved(format));

			// Destroying the adapter moves the ad to Destroyed and drops the loader reference.
			adapter.destroy();
			assertEquals(InternalAd.State.Destroyed, ad.state);
			assertNull(adapter.getLoader());
		}
	}

	@Test
	public void adaptersFailWithoutAReservedAdOrWithAnotherFormatsAd() throws Throwable {
		WaterfallTestSupport.Recorder missing = new WaterfallTestSupport.Recorder();
		// "unknown" was never reserved, so the load fails with a message and no ad.
		new InterstitialAdapter(gam.waterfall).load(contextProvider, missing, new FullscreenEventListener() { },
				new AdExtras(), new NetworkAdUnit("unknown"));
		assertEquals(List.of("loadFailed Can't find reserved InternalAd by NetworkAdUnit"), missing.events);

		NetworkAdUnit unit = new NetworkAdUnit("rewarded-unit");
		// The Rewarded ad is reserved under a unit that an InterstitialAdapter then asks for. The
		// format mismatch fails the load and leaves that ad Destroyed.
		InternalAd rewarded = gam.waterfall.waterfallHolder.reserve(unit, AdsFormat.Rewarded);
		WaterfallTestSupport.Recorder mismatched = new WaterfallTestSupport.Recorder();
		new InterstitialAdapter(gam.waterfall).load(contextProvider, mismatched, new FullscreenEventListener() { },
				new AdExtras(), unit);
		assertEquals(List.of("loadFailed InternalAd object has an incompatible ad type"), mismatched.events);
		assertEquals(InternalAd.State.Destroyed, rewarded.state);
	}

	@Test
	public void bannerAdapterHandsTheReservedAdsViewToTheSdk() throws Throwable {
		WaterfallTestSupport.Recorder callback = new WaterfallTestSupport.Recorder();
		// For banners, gam.load returns an AdManagerBidAdapter and delivers the view through
		// onAdLoaded(View), which the Recorder keeps.
		AdManagerBidAdapter banner = (AdManagerBidAdapter) gam.load(AdsFormat.Banner, contextProvider, callback);
		assertEquals(List.of("loaded"), callback.events);
		assertTrue(callback.view instanceof AdManagerAdView);
		// The id "b" from the banner unit appears both on the AdManagerAdView and in the extras
		// under "ad_unit_id".
		assertEquals("b", ((AdManagerAdView) callback.view).getAdUnitId());
		assertEquals("b", banner.getExtras().get("ad_unit_id"));
		InternalAd ad = banner.currentAd;
		// Destroying the banner destroys its current ad, and the extras read as null afterwards.
		banner.destroy();
		assertEquals(InternalAd.State.Destroyed, ad.state);
		assertNull(banner.getExtras());
	}

	@Test
	public void failuresOfShowAndLoadAreContainedAndTheSchedulerRefusesWhenShutDown() throws Exception {
		// This ad's load and show both throw, so the test can check that callers contain the
		// exceptions.
		ShowableInternalAdBase broken = new ShowableInternalAdBase(new AdIdentity("x") { }, (d, t) -> true,
				AdsFormat.Interstitial, unit("x", 1.0, false), new AdSettings()) {
			@Override public void load() { throw new IllegalStateException("load"); }
			@Override public void show(Activity activity, AdLoader callback) { throw new IllegalStateException("show"); }
		};
		WaterfallTestSupport.Recorder callback = new WaterfallTestSupport.Recorder();
		AdLoader loader = new InterstitialAdapter.InterstitialLoader(callback, new InterstitialAdapter(gam.waterfall));
		// A null activity is passed. The exception from show becomes a single showFailed event,
		// and the ad's state is left at Showing.
		new ShowAdTask(broken, null, loader).run();
		assertEquals(InternalAd.State.Showing, broken.state);
		assertEquals(1, callback.events.size());
		assertTrue(callback.events.get(0).startsWith("showFailed Exception showing InternalAd object"));
		// The test passes only if run returns without letting the exception from load escape.
		new InternalAdRunner(broken).run();

		ScheduledTaskExecutor executor = new ScheduledTaskExecutor();
		CountDownLatch ran = new CountDownLatch(1);
		long start = System.nanoTime();
		// A true result means the task was accepted. The latch confirms it ran within five
		// seconds, and the elapsed time confirms it did not run before the 100 ms delay.
		assertTrue(executor.schedule(100, ran::countDown));
		assertTrue(ran.await(5, TimeUnit.SECONDS));
		assertTrue(TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start) >= 100);
		// After its executor is shut down, schedule returns false instead of throwing.
		executor.executor.shutdown();
		assertFalse(executor.schedule(0, () -> { }));
	}
}
