package consent.vendorlist

import region.Region

/**
 * Accumulator for the region scan: pairs a flag telling whether the region
 * just switched to EU with the latest region.
 */
class RegionAccumulator : (Any, Any) -> Any {
    override fun invoke(acc: Any, region: Any): Any {
        val pair = acc as Pair<*, *>
        val newRegion = region as Region
        // Compute region change detection
        val isChanged = (pair.second as Region) != Region.EU && newRegion == Region.EU
        return Pair(isChanged, newRegion)
    }
}
