/*
 * Wraps an IgnoreStateFunction as an RxJava Function that maps any Region to Unit.
 */
package consent2

import region.Region
import io.reactivex.functions.Function

class FunctionAdapter(
    private val function: IgnoreStateFunction,
) : Function<Region, Unit> {
    override fun apply(p0: Region): Unit {
        return function(p0)
    }
}
