package com.moloco.sdk.koin.modules

import androidx.lifecycle.ProcessLifecycleOwner
import com.moloco.sdk.internal.services.AnalyticsApplicationLifecycleTracker
import com.moloco.sdk.internal.services.AnalyticsApplicationLifecycleTrackerImpl
import com.moloco.sdk.internal.services.SingleObserverBackgroundThenForegroundAnalyticsListener
import com.moloco.sdk.internal.services.analytics.AnalyticsService
import com.moloco.sdk.internal.services.analytics.AnalyticsServiceImpl
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventConfigService
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpRequest
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/**
 * Koin module for analytics-related services.
 *
 * This module defines factories for:
 * - Posting analytics events via a persistent HTTP request
 * - Listening to backgrounding after foregrounding
 * - Tracking app lifecycle changes for analytics
 */
val AnalyticsModule = module {

    // --- Analytics service for posting analytics events ---
    factory<AnalyticsService> {
        // Factory binding: each resolution builds a new AnalyticsServiceImpl with its own
        // PersistentHttpRequest; both config services must be resolvable from the modules loaded
        // alongside this one.
        AnalyticsServiceImpl(
            persistentHttpRequester = PersistentHttpRequest(),
            customUserEventBuilderService = get<CustomUserEventBuilderService>(),
            customUserEventConfigService = get<CustomUserEventConfigService>()
        )
    }

    // --- Single-observer listener to detect background after foreground ---
    factoryOf(::SingleObserverBackgroundThenForegroundAnalyticsListener)

    // --- Lifecycle tracker that reports app lifecycle changes to the analytics listener ---
    factory<AnalyticsApplicationLifecycleTracker> {
        // Use the process-wide lifecycle to detect foreground/background changes
        val lifecycle = ProcessLifecycleOwner.get().lifecycle

        // Inject the background-after-foreground listener defined above
        val backgroundAfterForegroundAnalyticsListener = get<SingleObserverBackgroundThenForegroundAnalyticsListener>()

        // Because the listener is a factory binding, every tracker built here gets its own
        // listener instance, while all trackers observe the same process-wide lifecycle.
        AnalyticsApplicationLifecycleTrackerImpl(
            lifecycle = lifecycle,
            analyticsBackgroundAfterForegroundListener = backgroundAfterForegroundAnalyticsListener
        )
    }

}
