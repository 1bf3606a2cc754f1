/*
 * Kind 0 forwards a PointerType to Draggable2DElement.a. Other kinds install a retry handler on a
 * builder c. The handler is built from the six settings in the builder's t0_2 and registered
 * through builder.a under the key u20.m.a.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.input.pointer.PointerType
import t20.t0_2
import t20.`u0_2$b`
import u20.c

class RetryPluginConfigurator(@JvmField val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> Draggable2DElement.a(input as PointerType)
        else -> {
            val builder = input as c
            val config = builder.b as t0_2
            val shouldRetry = config.a
            val shouldRetryOnException = config.b
            val delayMillis = config.c
            val delayFunction = config.d
            val retryLimit = config.f
            val requestModifier = config.e
            // The arguments do not follow field order. The limit from f comes third, before the
            // delay from c, and the modifier from e comes fifth. The builder itself and the delay
            // function follow them.
            val handler = `u0_2$b`(
                shouldRetry,
                shouldRetryOnException,
                retryLimit,
                delayMillis,
                requestModifier,
                builder,
                delayFunction,
                null
            )
            builder.a(u20.m.a, handler)
            Unit
        }
    }
}
