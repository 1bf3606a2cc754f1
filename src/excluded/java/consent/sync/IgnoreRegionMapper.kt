package consent.sync

import region.Region
import s30.f_2

class IgnoreRegionMapper(private val change: IgnoreRegionChange) : f_2<Any, Unit> {
    override fun apply(region: Any): Unit {
        // Non-Region input fails the cast before IgnoreRegionChange runs.
        return change.invoke(region as Region)
    }
}
