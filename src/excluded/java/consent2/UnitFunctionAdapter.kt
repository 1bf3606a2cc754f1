package consent2

import androidx.compose.ui.text.j1

class UnitFunctionAdapter(private val function: j1) : s30.f_2<Any, Unit> {
    override fun apply(value: Any): Unit {
        // Throws if the result is null or not Unit.
        return function.invoke(value) as Unit
    }
}
