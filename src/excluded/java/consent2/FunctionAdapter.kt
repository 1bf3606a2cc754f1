package consent2

import region.Region
import s30.f_2

/**
 * Bridges IgnoreStateFunction to the f_2 interface; apply always yields Unit.
 */
class FunctionAdapter(
    private val function: IgnoreStateFunction,
) : f_2<Region, Unit> {
    override fun apply(p0: Region): Unit {
        return function(p0)
    }
}
