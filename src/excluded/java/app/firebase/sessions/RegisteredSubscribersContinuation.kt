/*
 * Holds the saved state of the suspending getRegisteredSubscribers call of
 * FirebaseSessionsDependencies between suspension points. Its fields keep the working values
 * across a suspension. When resumed, invokeSuspend stores the result, sets the high bit of label
 * and calls back into getRegisteredSubscribers with this same object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.firebase.sessions

import com.google.firebase.sessions.api.FirebaseSessionsDependencies
import kotlin.coroutines.jvm.internal.ContinuationImpl

// ContinuationImpl is internal to the Kotlin standard library, hence the suppression above.
class RegisteredSubscribersContinuation(
    val owner: FirebaseSessionsDependencies,
    continuation: ContinuationImpl?,
) : ContinuationImpl(continuation) {
    var subscribers: Map<*, *>? = null
    var iterator: Iterator<*>? = null
    var registry: nr.c.a_2? = null
    var subscriberFlow: w50.f_2? = null
    var subscriberMap: Map<*, *>? = null
    var firstKey: Any? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting only the sign bit leaves the lower bits of label unchanged.
        label = label or Int.MIN_VALUE
        return owner.getRegisteredSubscribers(this)
    }
}
