package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

/** Stand-in for the Moloco SDK's user-event builder (not served by any registry): passed through, never called here. */
interface CustomUserEventBuilderService
