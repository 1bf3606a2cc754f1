/*
 * Runs one of four setup calls chosen by the action code, casting target and payload to the types
 * that call expects. Codes 0, 1 and 2 are matched exactly, and every other code goes to
 * handleCachedSdkInit. Code 2 prepares a bid object with a Context in these steps: set up
 * debugging, read seven preference keys, start a one-time background load, record the first launch
 * time, initialize networks, and pass a StartupJob to h.c. Any throwable in that path is logged,
 * so the failing step ends the remaining steps without reaching the caller of run.
 */
package app.tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.adsurge.adn.ads.AdSurgeAd;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.W1;
import com.ironsource.Pd;
import com.ironsource.mediationsdk.logger.IronSourceError;

import executors.DefaultTaskExecutor;
import executors.TaskExecutor;

import io.bidmachine.Debugger;
import io.bidmachine.NetworkRegistry;
import io.bidmachine.b2_2;
import io.bidmachine.c2_2;
import io.bidmachine.g2_2;
import io.bidmachine.k0_2;
import io.bidmachine.m0;
import io.bidmachine.m1_2;
import io.bidmachine.q1;
import io.bidmachine.w1;

import kotlinx.coroutines.internal.ContextScope;

import logging.Logger;

import m50.h;

import startup.StartupJob;
import startup.StartupScope;

import utils.PreferenceUtils;

/**
 * Runnable for several setup operations, chosen by the action code.
 * Action 2 runs the BidMachine setup with the given context.
 */
public final class InitTask implements Runnable {
    public final int action; // Operation code
    public final Object target; // Target object
    /**
     * For code 2 this must be a Context. The other codes cast it to their own payload types.
     */
    public final Object payload; // Context or data payload

    /**
     * Creates a new InitTask.
     *
     * @param opCode The operation code choosing the operation to run
     * @param target The target object
     * @param context The context or data payload
     */
    public InitTask(int opCode, Object target, Object context) {
        this.action = opCode;
        this.target = target;
        this.payload = context;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                handleCachedInit();
                break;
            case 1:
                handleCacheInvalid();
                break;
            case 2:
                handleSystemInit();
                break;
            default:
                handleCachedSdkInit();
                break;
        }
    }

    private void handleCachedInit() {
        com.adsurge.adn.b0.a_2 initializer = (com.adsurge.adn.b0.a_2) target;
        AdSurgeAd initData = (AdSurgeAd) payload;
        initializer.a(initData);
    }

    private void handleCacheInvalid() {
        Pd ironsourceInstance = (Pd) target;
        IronSourceError errorData = (IronSourceError) payload;
        Pd.c(ironsourceInstance, errorData);
    }

    private void handleSystemInit() {
        m1_2 bid = (m1_2) target;
        Context appContext = (Context) payload;
        try {
            // Setup debugging
            Debugger.setup(appContext);

            c2_2 targetingParams = bid.k;

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
            // The listener held by targetingParams is registered before the keys are read, so
            // preference edits made after this point are delivered to it as well.
            prefs.registerOnSharedPreferenceChangeListener(targetingParams.b);

            // Load the targeting parameters from preferences
            String[] paramKeys = b2_2.a;
            // The bound is fixed at seven, so paramKeys needs at least seven entries. Otherwise
            // indexing throws, the outer catch logs it, and every later step is skipped.
            for (int i = 0; i < 7; i++) {
                targetingParams.a(prefs, paramKeys[i]);
            }

            // Start the vendor list load only once
            m0 vendorListLoader = bid.n;
            // compareAndSet moves the flag from false to true for exactly one caller, so repeated
            // or concurrent runs submit the load at most once while the flag stays set.
            if (vendorListLoader.a.compareAndSet(false, true)) {
                TaskExecutor taskExecutor = w1.a();
                k0_2 loadTask = new k0_2(vendorListLoader, appContext);
                // The cast expects the TaskExecutor to be a DefaultTaskExecutor. Any other type
                // throws ClassCastException, which the outer catch handles.
                DefaultTaskExecutor defaultExecutor = (DefaultTaskExecutor) taskExecutor;
                // A failure to submit is dropped here so the rest of setup still runs. The flag is
                // already true, so later runs do not submit again.
                try {
                    defaultExecutor.executor.execute(loadTask);
                } catch (Throwable ignored) {
                }
            }

            g2_2 eventRouter = bid.A;
            g2_2.c callbackHolder = eventRouter.c_3;
            eventRouter.c(new com.google.android.exoplayer2.e_2(callbackHolder));

            // Track first app launch time
            if (bid.z == 0L) {
                SharedPreferences bidPrefs = q1.a(appContext);
                long firstLaunchMs = PreferenceUtils.getLong(bidPrefs, "first_app_launch_ms", 0L);
                if (firstLaunchMs == 0L) {
                    firstLaunchMs = System.currentTimeMillis();
                    PreferenceUtils.putLong(bidPrefs, "first_app_launch_ms", firstLaunchMs);
                }
                bid.z = firstLaunchMs;
            }

            bid.q_2.initialize(appContext);
            NetworkRegistry.registerCoreNetworks();
            NetworkRegistry.initializeNetworksAsync(appContext, null);

            bid.c();
            bid.A.b();

            ContextScope startupScope = StartupScope.scope;
            Logger.log("BidMachine", "Init Kt");
            h.c(StartupScope.scope, null, null, new StartupJob(2, null), 3);
        } catch (Throwable t) {
            Logger.error(t);
        }
    }

    private void handleCachedSdkInit() {
        W1 configurator = (W1) target;
        AdMetaInfo configData = (AdMetaInfo) payload;
        W1.a(configurator, configData);
    }
}
