/*
 * Wraps the e2_2 function as a g_2 test, casting its invocation result to Boolean.
 */
package consent.sync

import androidx.compose.foundation.text.input.internal.e2_2
import s30.g_2

class PredicateAdapter(private val predicate: e2_2) : g_2<Any> {
    override fun test(p: Any): Boolean {
        return this.predicate.invoke(p) as Boolean
    }
}
