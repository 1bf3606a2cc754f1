/*
 * Adapts the e_2 function to f_2, casting whatever its invocation returns to Unit.
 */
package consent.sync

import androidx.compose.foundation.e_2
import s30.f_2

class ApplyMapAdapter(private val function: e_2) : f_2<Any, Unit> {
    override fun apply(value: Any): Unit {
        return this.function.invoke(value) as Unit
    }
}
