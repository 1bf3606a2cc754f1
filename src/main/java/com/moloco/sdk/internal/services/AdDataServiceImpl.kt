/*
 * Looks up the Google Play services advertising id and maps it to an AdData value. It returns
 * Unavailable when the lookup throws, when limit ad tracking is on, or when the id is null.
 */
package com.moloco.sdk.internal.services

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient

/**
 * Provides the advertising id, or [AdData.Unavailable] when it can't be used.
 */
class AdDataServiceImpl(private val context: Context) : AdDataService {
    @Suppress("TooGenericExceptionCaught")
    override fun advertisingData(): AdData {
        val info: AdvertisingIdClient.Info? = try {
            AdvertisingIdClient.getAdvertisingIdInfo(context)
        } catch (e: Throwable) {
            // Catching Throwable rather than Exception means even errors end in the Unavailable
            // fallback instead of reaching the caller.
            null
        }

        if (info != null) {
            val advertisingData = when {
                info.isLimitAdTrackingEnabled -> AdData.Unavailable
                else -> info.id?.let { AdData.Available(it) }
            }

            // Null here means tracking was allowed but no id was reported.
            if (advertisingData != null) {
                return advertisingData
            }
        }

        return AdData.Unavailable
    }
}
