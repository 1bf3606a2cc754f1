/*
 * Accepts a Region and does nothing with it, returning Unit.
 */
package consent2

import region.Region

class IgnoreStateFunction : (Region) -> Unit {
    override fun invoke(it: Region) {
    }
}
