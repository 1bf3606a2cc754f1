/*
 * The inventory tests build nested protobuf input from these helpers: unit and sleeping produce
 * AdUnits, config puts them into a Configuration, and context puts Configurations into a
 * Waterfall.Context. Recorder turns each SDK callback into a string, so a test can compare the
 * whole sequence of events with one list equality.
 */
package ad.inventory;

import android.view.View;

import com.google.protobuf.Int32Value;
import com.google.protobuf.Struct;
import com.google.protobuf.Value;

import adapter.BannerAdCallback;
import common.VisibilitySource;
import core.AdError;
import io.bidmachine.protobuf.AdExtension;
import io.bidmachine.protobuf.Waterfall;
import mediation.FullscreenAdCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

/** Waterfall configurations, a recording SDK callback and a bounded wait for the inventory tests. */
final class WaterfallTestSupport {
	static final String REFRESH_URL = "https://waterfall.invalid/next";

	/**
	 * The no_fill flag goes into the unit's serverParams struct under the key "no_fill", next to
	 * the id and price fields.
	 */
	static Waterfall.Configuration.AdUnit unit(String id, double price, boolean noFill) {
		return Waterfall.Configuration.AdUnit.newBuilder().setAdUnitId(id).setPrice(price)
				.setServerParams(Struct.newBuilder().putFields("no_fill", Value.newBuilder().setBoolValue(noFill).build()))
				.build();
	}

	/**
	 * Zero or negative times leave the wrapper field unset rather than set to 0. For example,
	 * sleeping(u, 0, 300) sets only sleepTimeAfter.
	 */
	static Waterfall.Configuration.AdUnit sleeping(Waterfall.Configuration.AdUnit unit, int before, int after) {
		Waterfall.Configuration.AdUnit.Builder b = unit.toBuilder();
		if (before > 0) b.setSleepTimeBefore(Int32Value.of(before));
		if (after > 0) b.setSleepTimeAfter(Int32Value.of(after));
		return b.build();
	}

	/**
	 * Every configuration shares waterfall id "w1" and a timeout of 5000. Units are added in the
	 * order given.
	 */
	static Waterfall.Configuration config(String format, String refreshUrl, int maxCached,
										  Waterfall.Configuration.AdUnit... units) {
		Waterfall.Configuration.Builder b = Waterfall.Configuration.newBuilder().setFormat(format)
				.setWaterfallId("w1").setRefreshUrl(refreshUrl).setTimeout(5000).setMaxCachedAdUnits(maxCached);
		for (Waterfall.Configuration.AdUnit u : units) b.addAdUnits(u);
		return b.build();
	}

	static Waterfall.Context context(Waterfall.Configuration... configs) {
		// The default EventConfiguration is set explicitly, so every built context carries one
		// even though the tests configure no events.
		Waterfall.Context.Builder b = Waterfall.Context.newBuilder()
				.setEventConfig(AdExtension.EventConfiguration.getDefaultInstance());
		for (Waterfall.Configuration c : configs) b.addConfigurations(c);
		return b.build();
	}

	static void await(String what, BooleanSupplier condition) throws InterruptedException {
		// The condition is polled every 20 ms for at most 10 s. It is checked once more after the
		// loop, so a condition that turns true at the deadline still passes, and a failure names
		// what was awaited.
		long end = System.currentTimeMillis() + 10_000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		assertTrue("timed out waiting for " + what, condition.getAsBoolean());
	}

	/** Records what the network adapters tell the SDK. */
	static final class Recorder implements FullscreenAdCallback, BannerAdCallback {
		/**
		 * CopyOnWriteArrayList and the volatile view let adapters report from other threads while
		 * the test thread reads the results.
		 */
		final List<String> events = new CopyOnWriteArrayList<>();
		volatile View view;

		@Override public void onAdLoaded() { events.add("loaded"); }
		/**
		 * Banner loads record the same "loaded" as fullscreen loads and are told apart by the
		 * stored view.
		 */
		@Override public void onAdLoaded(View view) { this.view = view; events.add("loaded"); }
		@Override public void setVisibilitySource(VisibilitySource source) { events.add("visibility " + source); }
		/**
		 * Errors are recorded by message text, so assertions compare exact messages.
		 */
		@Override public void onAdLoadFailed(AdError error) { events.add("loadFailed " + error.message); }
		@Override public void onAdShowFailed(AdError error) { events.add("showFailed " + error.message); }
		@Override public void onAdClicked() { events.add("clicked"); }
		@Override public void onAdShown() { events.add("shown"); }
		@Override public void onAdExpired() { events.add("expired"); }
	}
}
