/*
 * Exposes NegatedSyncCheck as a g_2 test, casting each input to Boolean first.
 */
package consent.sync

import s30.g_2

class NegatedSyncPredicate(private val check: NegatedSyncCheck) : g_2<Any> {
    override fun test(value: Any): Boolean {
        return check.invoke(value as Boolean)
    }
}
