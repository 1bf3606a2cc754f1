/*
 * Koin module wiring the custom user event services, with constructor arguments resolved from the
 * container and each implementation also registered under its interface.
 */
package com.moloco.sdk.koin.modules

import com.moloco.sdk.internal.services.events.CustomUserEventBuilderServiceImpl
import com.moloco.sdk.internal.services.events.CustomUserEventConfigServiceImpl
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventConfigService
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val MolocoXenossModule = module {
    // A new builder is created on every lookup, so no builder state is shared between callers.
    factoryOf(::CustomUserEventBuilderServiceImpl) {
        bind<CustomUserEventBuilderService>()
    }

    // One config instance is kept for the container's lifetime, so every injection shares its
    // state.
    singleOf(::CustomUserEventConfigServiceImpl) {
        bind<CustomUserEventConfigService>()
    }
}
