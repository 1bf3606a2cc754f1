/*
 * Registers user-tracking dependencies with Koin: one repository backed by DataStoreService, a
 * UUID-based identifier generator and one tracker service built from both. Each definition is also
 * bound to its interface, so consumers and the service itself resolve by interface type.
 */
package com.moloco.sdk.koin.modules

import com.google.gson.internal.d_2
import com.moloco.sdk.internal.services.DataStoreService
import com.moloco.sdk.internal.services.usertracker.UUIDUserIdentifierGenerator
import com.moloco.sdk.internal.services.usertracker.UserIdentifierRepository
import com.moloco.sdk.internal.services.usertracker.UserIdentifierRepositoryImpl
import com.moloco.sdk.internal.services.usertracker.UserTrackerIdentifierGenerator
import com.moloco.sdk.internal.services.usertracker.UserTrackerService
import com.moloco.sdk.internal.services.usertracker.UserTrackerServiceImpl
import org.koin.core.module.Module
import org.koin.core.module.dsl.withOptions

val UserTrackerModule: Module = d_2.s {
    single<UserIdentifierRepositoryImpl> {
        UserIdentifierRepositoryImpl(
            dataStoreService = get<DataStoreService>(),
        )
    } withOptions {
        // The service's get<UserIdentifierRepository>() lookup depends on this binding.
        secondaryTypes = listOf(UserIdentifierRepository::class) + secondaryTypes
    }

    // A factory gives each resolution a new generator, though the singleton service asks only
    // once.
    factory<UUIDUserIdentifierGenerator> {
        UUIDUserIdentifierGenerator()
    } withOptions {
        secondaryTypes = listOf(UserTrackerIdentifierGenerator::class) + secondaryTypes
    }

    // Created once, on first resolution, then shared.
    single<UserTrackerServiceImpl> {
        UserTrackerServiceImpl(
            userTrackerIdentifierGenerator = get<UserTrackerIdentifierGenerator>(),
            userIdentifierRepository = get<UserIdentifierRepository>(),
        )
    } withOptions {
        secondaryTypes = listOf(UserTrackerService::class) + secondaryTypes
    }
}
