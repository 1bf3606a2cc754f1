/*
 * Adapts the x_2 function to the f_2 interface, casting each invocation's result to g_2.
 */
package consent.sync

import androidx.compose.foundation.lazy.grid.x_2
import o30.g_2
import s30.f_2

class ApplyFunctionAdapter(private val function: x_2) : f_2<Any, g_2<*>> {
    override fun apply(value: Any): g_2<*> {
        return this.function.invoke(value) as g_2<*>
    }
}
