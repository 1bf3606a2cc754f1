/*
 * Coordinates per-format dynamic waterfalls for one holder id. The constructor reuses or creates
 * the AdInventoryManager registered for that id in a static map. It then builds one
 * FormatWaterfall per recognized format, all sharing that manager, one event config holder and one
 * scheduler. requestAd starts a format's waterfall once and afterwards only flags pending reloads.
 * createLoader returns loaders that have the Adapter create an InternalAd and load it on the
 * calling thread. failLoad destroys a partial ad before reporting failure to the loader's
 * callback.
 */
package ad.inventory;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import app.bidmachine.adapter.Adapter;
import common.Logging;
import core.AdError;
import core.LogTag;
import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam_dynamic.GAMAdapter;
import io.bidmachine.protobuf.Waterfall;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DynamicWaterfall implements AdController {

    /**
     * Holds a FormatWaterfall only for formats that were both configured remotely and recognized
     * by AdsFormat.byRemoteName; for any other format requestAd returns false.
     */
    @NonNull
    @VisibleForTesting
    public final EnumMap formatWaterfalls;
    /**
     * Shared by every DynamicWaterfall built with the same holder id, through holdersById.
     */
    @NonNull
    @VisibleForTesting
    public final AdInventoryManager waterfallHolder;
    @NonNull
    public final LogTag logger;

    @NonNull
    public final AtomicBoolean active;

    @NonNull
    public final Adapter config;

    /**
     * One executor per instance, handed to every FormatWaterfall and to Adapter.loadAd.
     */
    @NonNull
    public final ScheduledTaskExecutor scheduler;

    /**
     * Process-wide registry from holder id to AdInventoryManager; reads and writes happen only
     * while holding lock.
     */
    @NonNull
    public static final HashMap holdersById = new HashMap();

    @NonNull
    public static final Object lock = new Object();


    public DynamicWaterfall(@NonNull Context context,
                            @NonNull GAMAdapter.a_2 extra,
                            @NonNull Waterfall.Context waterfallContext,
                            @NonNull Adapter config) {
        String holderId = extra.a;
        AdInventoryManager adInventoryManager;
        // First locked lookup; if it misses, the second block looks again before creating. Another
        // constructor may register the same id between the two blocks, and the recheck keeps both
        // on one manager.
        synchronized (lock) {
            adInventoryManager = (AdInventoryManager) holdersById.get(holderId);
        }
        if (adInventoryManager == null) {
            synchronized (lock) {
                adInventoryManager = (AdInventoryManager) holdersById.get(holderId);
                if (adInventoryManager == null) {
                    adInventoryManager = new AdInventoryManager(holderId);
                    holdersById.put(holderId, adInventoryManager);
                }
            }
        }
        this.logger = new LogTag("GAMDynamicNetwork");
        this.active = new AtomicBoolean(false);
        this.config = config;
        this.waterfallHolder = adInventoryManager;
        this.formatWaterfalls = new EnumMap(AdsFormat.class);
        
        EventConfigurationHolder eventConfigHolder = new EventConfigurationHolder(waterfallContext.getEventConfig());
        ScheduledTaskExecutor scheduledTaskExecutor = new ScheduledTaskExecutor();
        this.scheduler = scheduledTaskExecutor;
        List<Waterfall.Configuration> configurations = waterfallContext.getConfigurationsList();
        for (Waterfall.Configuration adWaterfallConfig : configurations) {
            // Configurations whose remote format name is not recognized yield null and get no
            // waterfall.
            AdsFormat adsFormat = AdsFormat.byRemoteName(adWaterfallConfig.getFormat());
            if (adsFormat == null) {
                continue;
            }
            FormatWaterfall gamDynamicWaterfallLoader = 
                new FormatWaterfall(
                    context, 
                    extra, 
                    adsFormat, 
                    adWaterfallConfig, 
                    config, 
                    this, 
                    adInventoryManager, 
                    eventConfigHolder, 
                    scheduledTaskExecutor
                );
            // If two configurations map to the same format, the later one replaces the earlier in
            // the map.
            formatWaterfalls.put(adsFormat, gamDynamicWaterfallLoader);
        }
    }

    /**
     * A loader that has the network create the InternalAd for the ad unit and starts its load; the
     * InternalAd reports to the callback.
     */
    @NonNull
    @Override
    public AdController.Loader createLoader(@NonNull GAMAdapter.a_2 extra, @NonNull Context context,
                                           @NonNull AdsFormat format, @NonNull Waterfall.Configuration.AdUnit adUnit) {
        // The returned loader works only from the arguments it is later called with. Each call
        // wraps the ad unit id in a fresh AdIdentity.
        return (loaderExtra, loaderFormat, loaderContext, callback, loaderAdUnit) -> {
            InternalAd internalAd = config.loadAd(new AdIdentity(loaderAdUnit.getAdUnitId()) {}, scheduler,
                    loaderFormat, loaderAdUnit, callback);
            // When the adapter returns no ad, only a log entry is written; the callback is not
            // called here.
            if (internalAd == null) {
                Logging.log(logger, () -> "(" + loaderFormat + ") Can't create InternalAd");
                return;
            }
            Logging.log(logger, new LoadMessage(internalAd));
            // The load runs synchronously on the current thread; InternalAdRunner logs any
            // Throwable instead of throwing it.
            new InternalAdRunner(internalAd).run();
        };
    }

    @VisibleForTesting
    public static void failLoad(@NonNull InternalAdCallbacks loader, @Nullable InternalAd internalAd, @Nullable AdError error) {
        // A null ad is accepted, as when no reserved ad was found; then only the callback is
        // notified.
        if (internalAd != null) {
            // destroy receives true when the state ordinal is 4 or more: ordinal 5 gives true,
            // ordinal 2 gives false.
            boolean isRemovableAvailability = 
                internalAd.state.ordinal() >= 4;
            internalAd.destroy(isRemovableAvailability);
        }
        // The failure is reported after destroy, even when error is null.
        loader.callback.onAdLoadFailed(error);
    }

    /**
     * Returns false only when the format has no waterfall; otherwise true, whether or not a
     * request was started.
     */
    public final boolean requestAd(@NonNull AdsFormat adsFormat, boolean pending) {
        FormatWaterfall formatWaterfall = (FormatWaterfall) formatWaterfalls.get(adsFormat);
        if (formatWaterfall == null) {
            return false;
        } else {
            AtomicBoolean waterfallLoadingStarted = formatWaterfall.loadingStarted;
            AtomicBoolean firstPass = formatWaterfall.requested;
            // compareAndSet lets only the first caller start the waterfall. That caller marks
            // loading started, resets the attempt count to 0 and requests.
            if (firstPass.compareAndSet(false, true)) {
                waterfallLoadingStarted.set(true);
                formatWaterfall.attempt.set(0);
                formatWaterfall.requestWaterfall();
            } else if (pending && !waterfallLoadingStarted.get()) {
                formatWaterfall.reloadPending.set(true);
            }
            return true;
        }
    }



}
