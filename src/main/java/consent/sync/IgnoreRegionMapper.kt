/*
 * RxJava Function that casts its input to Region and hands it to IgnoreRegionChange; a non-Region
 * input fails the cast.
 */
package consent.sync

import region.Region
import io.reactivex.functions.Function

class IgnoreRegionMapper(private val change: IgnoreRegionChange) : Function<Any, Unit> {
    override fun apply(region: Any): Unit {
        return change.invoke(region as Region)
    }
}
