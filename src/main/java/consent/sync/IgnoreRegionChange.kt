/*
 * Region callback that does nothing, so any region value is simply consumed.
 */
package consent.sync

import region.Region

class IgnoreRegionChange : (Region) -> Unit {
    override fun invoke(value: Region) {
    }
}
