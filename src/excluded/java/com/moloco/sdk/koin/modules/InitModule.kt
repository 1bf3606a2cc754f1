/*
 * Registers the SDK's initialization pieces as Koin singletons: an ad factory, a tracking API, an
 * init API built from device, app and user-tracker services taken from the container, and an init
 * service. Koin creates each singleton lazily on first request, so those three services must be
 * registered in a loaded module before InitApi is first resolved.
 */
package com.moloco.sdk.koin.modules

import com.moloco.sdk.internal.AdFactory
import com.moloco.sdk.internal.AdFactoryImpl
import com.moloco.sdk.internal.applicationPackageName
import com.moloco.sdk.internal.services.AppInfoService
import com.moloco.sdk.internal.services.DeviceInfoService
import com.moloco.sdk.internal.services.init.InitApi
import com.moloco.sdk.internal.services.init.InitApiImpl
import com.moloco.sdk.internal.services.init.InitService
import com.moloco.sdk.internal.services.init.InitServiceImpl
import com.moloco.sdk.internal.services.init.InitTrackingApi
import com.moloco.sdk.internal.services.init.InitTrackingApiImpl
import com.moloco.sdk.internal.services.usertracker.UserTrackerService
import com.moloco.sdk.xenoss.sdkdevkit.android.core.HttpClient
import i10.b_2
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val InitModule =
    module {
        // singleOf resolves AdFactoryImpl's constructor parameters from the container, and bind
        // also exposes the same instance under AdFactory.
        singleOf(::AdFactoryImpl) { bind<AdFactory>() }

        single<InitTrackingApi> {
            InitTrackingApiImpl(
                baseUrl = "https://noti-{{region}}.adsmoloco.com/molocosdk/init",
                applicationPackageName = applicationPackageName(),
                httpClient = b_2.a_5.value,
            )
        }

        single<InitApi> {
            // The timeout is in milliseconds, so 5000L is five seconds; HttpClient() is called
            // here rather than resolved from the container.
            InitApiImpl(
                deviceInfoService = get<DeviceInfoService>(),
                appInfoService = get<AppInfoService>(),
                userTrackerService = get<UserTrackerService>(),
                sdkVersion = "1.7.0",
                baseUrl = "https://sdkapi.dsp-api.moloco.com/sdkapiserver/v1",
                timeoutMillis = 5000L,
                httpClient = HttpClient(),
            )
        }

        // InitServiceImpl's constructor parameters are resolved by type, so each needs a binding
        // in some loaded module.
        singleOf(::InitServiceImpl) { bind<InitService>() }
    }
