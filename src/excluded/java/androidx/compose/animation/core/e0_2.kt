/*
 * Holds one Function1 whose branch is fixed at construction by selector: 0 passes an
 * AnimationScope to b, 1 passes request headers to s_2.a with a null second argument, and any
 * other value logs an analytics consent change.
 */
package androidx.compose.animation.core

import analytics.AnalyticsConsentState
import android.os.Build
import com.moloco.sdk.internal.s_2
import http.RequestHeaders
import java.util.logging.Level
import logging.LogHolder

/** Function whose body is chosen by [selector]. */
class e0_2(@JvmField val selector: Int) : Function1<Any?, Any?> {

    /**
     * The source argument is not stored; it only fixes selector 1.
     */
    constructor(source: com.moloco.sdk.internal.services.bidtoken.g_2) : this(1)

    override fun invoke(any: Any?): Any? = when (selector) {
        0 -> b(any as AnimationScope<*, *>)
        1 -> {
            any as RequestHeaders
            val buildNumber: String = Build.VERSION.RELEASE
            s_2.a(any, null)
            Unit
        }
        else -> {
            val consentState = ((any as Pair<*, *>).second as AnalyticsConsentState)
            val logger = LogHolder.androidLogger
            val level = Level.CONFIG
            if (logger.enabled) {
                logger.delegate.log(level, "[Sync] analytics consent change detected, state=$consentState")
            }
            Unit
        }
    }
}
