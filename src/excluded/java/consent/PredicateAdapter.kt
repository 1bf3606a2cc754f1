/*
 * Runs b4_2 as an s30.g_2 test, casting its result to Boolean.
 */
package consent

import androidx.compose.foundation.text.b4_2

class PredicateAdapter(private val predicateFunction: b4_2) : s30.g_2<Any> {
    override fun test(t: Any): Boolean = predicateFunction.invoke(t) as Boolean
}
