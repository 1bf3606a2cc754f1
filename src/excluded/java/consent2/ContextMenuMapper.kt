/*
 * Wraps a function object as a mapper by invoking it and casting its result to MappedResult.
 */
package consent2

import androidx.compose.foundation.text.contextmenu.internal.l0_2
import mapping.MappedResult

class ContextMenuMapper(private val function: l0_2) : s30.f_2<Any, MappedResult> {
    override fun apply(value: Any): MappedResult {
        return function.invoke(value) as MappedResult
    }
}
