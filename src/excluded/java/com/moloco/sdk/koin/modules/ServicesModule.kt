package com.moloco.sdk.koin.modules

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import com.moloco.sdk.internal.services.AdDataService
import com.moloco.sdk.internal.services.AdDataServiceImpl
import com.moloco.sdk.internal.services.AndroidDeviceInfoService
import com.moloco.sdk.internal.services.AppInfoService
import com.moloco.sdk.internal.services.AppInfoServiceImpl
import com.moloco.sdk.internal.services.AudioService
import com.moloco.sdk.internal.services.AudioServiceImpl
import com.moloco.sdk.internal.services.DataStoreService
import com.moloco.sdk.internal.services.DeviceInfoService
import com.moloco.sdk.internal.services.NetworkInfoService
import com.moloco.sdk.internal.services.NetworkInfoServiceImpl
import com.moloco.sdk.internal.services.PreferencesDataStoreServiceImpl
import com.moloco.sdk.internal.services.ScreenInfoService
import com.moloco.sdk.internal.services.ScreenInfoServiceImpl
import com.moloco.sdk.internal.services.TimeProviderService
import com.moloco.sdk.internal.services.TimeProviderServiceImpl
import com.moloco.sdk.internal.services.proto.ProtoEncoderService
import com.moloco.sdk.internal.services.proto.ProtoEncoderServiceImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/**
 * This name becomes the file datastore/moloco_sdk_preferences.preferences_pb under the app's files
 * directory; renaming it leaves previously stored values behind in the old file.
 */
private const val MOLOCO_SDK_PREFERENCES_NAME = "moloco_sdk_preferences"

/**
 * Koin module for Android services.
 *
 * This module provides bindings for various services required by the Moloco SDK on Android platform,
 * enabling standard injection of these services.
 *
 * The declared services include:
 * - AppInfoService: An interface for accessing application information.
 * - NetworkInfoService: An interface for accessing network-related information.
 * - DeviceInfoService: An interface for accessing device information specific to Android.
 * - ScreenInfoService: An interface for accessing screen information.
 * - TimeProviderService: An interface for providing time-related information.
 */
val AndroidServicesModule = module {
    // factoryOf builds a new instance on every injection, with constructor arguments resolved by
    // Koin, so these implementations share no state between callers.
    factoryOf(::AppInfoServiceImpl) { bind<AppInfoService>() }
    factoryOf(::NetworkInfoServiceImpl) { bind<NetworkInfoService>() }
    factoryOf(::AndroidDeviceInfoService) { bind<DeviceInfoService>() }
    factoryOf(::ScreenInfoServiceImpl) { bind<ScreenInfoService>() }
    factoryOf(::TimeProviderServiceImpl) { bind<TimeProviderService>() }
    factoryOf(::ProtoEncoderServiceImpl) { bind<ProtoEncoderService>() }
    factoryOf(::AdDataServiceImpl) { bind<AdDataService>() }
    factoryOf(::AudioServiceImpl) { bind<AudioService>() }
}

val StorageModule = module {
    // Declared as single because DataStore allows only one active instance per file in a process;
    // a second instance on the same file makes reads and writes fail, so this must never become a
    // factory.
    single<DataStoreService> {
        // SupervisorJob keeps one failed write from cancelling the scope and stopping later
        // writes; Dispatchers.IO keeps disk access off the caller's thread.
        val dataStore = PreferenceDataStoreFactory.create(
            produceFile = {
                androidContext().preferencesDataStoreFile(MOLOCO_SDK_PREFERENCES_NAME)
            },
            scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        )
        PreferencesDataStoreServiceImpl(dataStore)
    }
}
