/*
 * Exposes agatestate's isBlocked as a static method for Java callers.
 */
package appblock

import agatestate.AgateStatus

object BlockChecks {
    @JvmStatic
    fun isBlocked(status: AgateStatus): Boolean = agatestate.isBlocked(status)
}
