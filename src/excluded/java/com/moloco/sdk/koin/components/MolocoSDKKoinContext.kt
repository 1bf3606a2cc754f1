package com.moloco.sdk.koin.components

import android.content.Context
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.koin.modules.AnalyticsModule
import com.moloco.sdk.koin.modules.androidServicesModule
import com.moloco.sdk.koin.modules.initModule
import com.moloco.sdk.koin.modules.molocoXenossModule
import com.moloco.sdk.koin.modules.storageModule
import com.moloco.sdk.koin.modules.userTrackerModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.dsl.koinApplication

/**
 * A context for Koin dependency injection within the Moloco SDK.
 *
 * This object handles the lifecycle of the Koin container, ensuring that it is properly initialized
 * and configured. It also provides a convenient way to retrieve the initialized Koin instance.
 *
 **/
object MolocoSDKKoinContext {
    /**
     * Set by init; reading koin before that throws, since appContext is an unset lateinit.
     */
    internal lateinit var appContext: Context

    /**
     * The pre-configured [Koin] instance for dependency resolution.
     */
    val koin: Koin by lazy {
        // Built once, on first access, from appContext at that moment; a later init does not
        // rebuild it.
        koinApplication {
            androidContext(appContext)
            modules(androidServicesModule)
            modules(storageModule)
            modules(userTrackerModule)
            modules(molocoXenossModule)
            modules(initModule)
            modules(AnalyticsModule)
        }.koin
    }

    /**
     * Initializes the Koin dependency injection graph.
     *
     * Must be called once; the application context of [context] is kept.
     *
     * @param context The context whose application context is used by Koin.
     */
    fun init(context: Context) {
        // A repeat call only logs and still replaces appContext.
        if (this::appContext.isInitialized) {
            MolocoLogger.error("MolocoSDKKoinContext", "Already initialized!")
        }
        // Keep the application context so the container does not hold the caller's Activity.
        appContext = context.applicationContext
    }
}
