package ad.inventory;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.protobuf.Struct;

import app.bidmachine.adapter.Adapter;
import common.Logging;
import core.LogTag;
import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam_dynamic.GAMAdapter;
import io.bidmachine.protobuf.Waterfall;

import java.util.Collections;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The waterfall of one ad format: runs a pass of the current waterfall's ad units, then asks the
 * refresh URL for the next waterfall. A reload asked for while no pass runs starts at the next poll.
 */
public final class FormatWaterfall {

	/** How often an idle waterfall looks for a pending reload, in ms. */
	public static final long POLL_INTERVAL_MS = 1000L;

	/** Runs the refresh requests of all waterfalls. */
	@NonNull
	public static final ExecutorService requestExecutor = Executors.newCachedThreadPool(runnable -> {
		final Thread thread = new Thread(runnable, "WaterfallRequest");
		thread.setDaemon(true);
		return thread;
	});

	@NonNull
	public final Context context;
	@NonNull
	public final GAMAdapter.a_2 extra;
	@NonNull
	public final AdsFormat adsFormat;
	@NonNull
	public final Adapter adapter;
	@NonNull
	public final DynamicWaterfall waterfall;
	@NonNull
	public final AdInventoryManager inventory;
	@NonNull
	public final EventConfigurationHolder eventConfig;
	@NonNull
	public final ScheduledTaskExecutor scheduler;
	@NonNull
	public final LogTag logger;

	/** A pass or its refresh request is running. */
	@NonNull
	public final AtomicBoolean loadingStarted = new AtomicBoolean(false);
	/** The first request came (later ones only mark a reload as pending). */
	@NonNull
	public final AtomicBoolean requested = new AtomicBoolean(false);
	@NonNull
	public final AtomicBoolean reloadPending = new AtomicBoolean(false);
	/** The loader's pass runs. */
	@NonNull
	public final AtomicBoolean loading = new AtomicBoolean(false);
	/** Passes since the first request. */
	@NonNull
	public final AtomicInteger attempt = new AtomicInteger(0);
	/** Passes in a row in which no ad unit loaded. */
	@NonNull
	public final AtomicInteger failedAttempts = new AtomicInteger(0);

	@NonNull
	public volatile Waterfall.Configuration configuration;
	@Nullable
	public volatile String waterfallId;
	@NonNull
	public volatile String refreshUrl = "";
	@Nullable
	public volatile Struct serverParams;
	public volatile long timeout;

	public FormatWaterfall(@NonNull final Context context,
						   @NonNull final GAMAdapter.a_2 extra,
						   @NonNull final AdsFormat adsFormat,
						   @NonNull final Waterfall.Configuration configuration,
						   @NonNull final Adapter adapter,
						   @NonNull final DynamicWaterfall waterfall,
						   @NonNull final AdInventoryManager inventory,
						   @NonNull final EventConfigurationHolder eventConfig,
						   @NonNull final ScheduledTaskExecutor scheduler) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		this.extra = extra;
		this.adsFormat = adsFormat;
		this.adapter = adapter;
		this.waterfall = waterfall;
		this.inventory = inventory;
		this.eventConfig = eventConfig;
		this.scheduler = scheduler;
		this.logger = new LogTag("GAMWaterfall");
		apply(configuration);
	}

	private void apply(@NonNull final Waterfall.Configuration next) {
		configuration = next;
		waterfallId = next.getWaterfallId().isEmpty() ? null : next.getWaterfallId();
		refreshUrl = next.getRefreshUrl();
		serverParams = next.hasServerParams() ? next.getServerParams() : null;
		timeout = next.getTimeout();
	}

	/** Starts a pass of the current waterfall, its ad units dearest first. */
	public void requestWaterfall() {
		final Waterfall.Configuration current = configuration;
		attempt.incrementAndGet();
		loading.set(true);
		final LinkedList<Waterfall.Configuration.AdUnit> adUnits = new LinkedList<>(current.getAdUnitsList());
		Collections.sort(adUnits, new AdUnitPriceComparator());
		new GamDynamicWaterfallLoader(context, extra, adsFormat, adapter, waterfall, inventory, eventConfig,
				scheduler, waterfallId, adUnits, current.getMaxCachedAdUnits(), new Callbacks(this)).run();
	}

	/** The pass ended and no next waterfall came: the current one stays. */
	public void onRequestFailed(@NonNull final String message) {
		Logging.log(logger, new WaterfallRequestFailMessage(this, message));
		onPassEnded();
	}

	private void onPassEnded() {
		loadingStarted.set(false);
		poll();
	}

	private void poll() {
		if (reloadPending.get() && loadingStarted.compareAndSet(false, true)) {
			reloadPending.set(false);
			Logging.log(logger, new RequestNextWaterfallMessage(this));
			requestWaterfall();
		} else if (!loadingStarted.get()) {
			scheduler.schedule(POLL_INTERVAL_MS, () -> {
				if (!loadingStarted.get()) {
					poll();
				}
			});
		}
	}

	/** Takes the refresh server's answer. */
	public final class RequestCallback implements WaterfallRequest.Callback, WaterfallRequest.CancelCallback {
		@Override
		public void onSuccess(@NonNull final Waterfall.Configuration next) {
			Logging.log(logger, new WaterfallRequestSuccessMessage(FormatWaterfall.this));
			apply(next);
			onPassEnded();
		}

		@Override
		public void onFail(@NonNull final String message) {
			onRequestFailed(message);
		}

		@Override
		public void onCancel() {
			onRequestFailed("Request cancelled");
		}
	}

	/** What one pass reports to its waterfall. */
	public static final class Callbacks {
		@NonNull
		public final FormatWaterfall manager;
		/** An ad unit of this pass loaded. */
		@NonNull
		public final AtomicBoolean loaded = new AtomicBoolean(false);

		public Callbacks(@NonNull final FormatWaterfall manager) {
			this.manager = manager;
		}
	}
}
