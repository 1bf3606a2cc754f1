/*
 * Holds two static helpers. One appends an exception's message and returns the built text, and the
 * other passes a value to t_2.b and returns a new u0_2.
 */
package androidx.compose.foundation.gestures

import kotlin.jvm.internal.u0_2
import m40.t_2

object ExceptionHelpers {
    @JvmStatic
    fun appendMessage(e: Exception, sb: StringBuilder): String {
        // A null message is appended as the text null.
        sb.append(e.message)
        return sb.toString()
    }

    @JvmStatic
    fun processNullHandling(obj: Any?): u0_2<Any?> {
        t_2.b(obj)
        return u0_2<Any?>()
    }
}
