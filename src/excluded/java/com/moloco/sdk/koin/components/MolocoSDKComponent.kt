/*
 * Builds the SDK's dependency graph when constructed and exposes services resolved from it. The
 * init block sets up MolocoSDKKoinContext with the Android context, then passes that same Koin
 * instance to XenossKoinContext, so both share one graph. Every inject here resolves through the
 * overridden getKoin. The companion holds one shared component, which must be assigned before it
 * is read.
 */
package com.moloco.sdk.koin.components

import android.content.Context
import com.moloco.sdk.Init
import com.moloco.sdk.internal.AdFactory
import com.moloco.sdk.internal.services.AnalyticsApplicationLifecycleTracker
import com.moloco.sdk.internal.services.AppInfoService
import com.moloco.sdk.internal.services.AudioService
import com.moloco.sdk.internal.services.DeviceInfoService
import com.moloco.sdk.internal.services.init.InitService
import com.moloco.sdk.internal.services.init.InitTrackingApi
import com.moloco.sdk.internal.services.usertracker.UserTrackerService
import com.moloco.sdk.xenoss.sdkdevkit.android.core.koin.XenossKoinContext
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventConfigService
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpRequest
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * Entry class for Moloco SDK
 * After initialisation of KoinContext in [MolocoSDKComponent] in [MolocoSDKKoinContext], all koin components will be available in Context
 */
internal class MolocoSDKComponent(context: Context) : KoinComponent {

    /**
     * MolocoSDKKoinContext.init must come first, because getKoin reads MolocoSDKKoinContext.koin.
     */
    init {
        MolocoSDKKoinContext.init(context)

        XenossKoinContext.init(getKoin())
    }

    /**
     * These inject delegates are lazy, so nothing is looked up until a property is first read,
     * which is always after init has run.
     */
    val appInfoService: AppInfoService by inject()
    val deviceInfoService: DeviceInfoService by inject()
    val audioService: AudioService by inject()

    val userTrackerService: UserTrackerService by inject()
    val initTrackingApi: InitTrackingApi by inject()
    val initService: InitService by inject()
    val userEventConfigService: CustomUserEventConfigService by inject()
    val customUserEventBuilderService: CustomUserEventBuilderService by inject()
    val appLifecycleTrackerService: AnalyticsApplicationLifecycleTracker by inject()

    override fun getKoin(): Koin = MolocoSDKKoinContext.koin

    fun adFactory(initResponse: Init.SDKInitResponse): AdFactory {
        // Reading the delegate on return triggers a lookup on every call, with initResponse passed
        // to the definition as its parameter.
        val _adFactory: AdFactory by inject { parametersOf(initResponse) }
        return _adFactory
    }

    /**
     * Built directly rather than through Koin, giving a new instance on each call.
     */
    fun persistentHttpRequest(): PersistentHttpRequest = PersistentHttpRequest()

    companion object {
        lateinit var component: MolocoSDKComponent

        // Lets callers check the lateinit field without reading it, which would throw before
        // assignment.
        fun isSDKComponentInitialized(): Boolean = this::component.isInitialized
    }
}
