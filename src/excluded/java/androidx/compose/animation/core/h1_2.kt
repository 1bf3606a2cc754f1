/*
 * Selector 0 hands an AnimationVector2D to h, 1 calls g on a TextFieldBuffer, 2 forwards the
 * untyped argument to RetainedValuesStoreRegistry.a, and any other selector returns Unit.
 */
package androidx.compose.animation.core

import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.foundation.text.input.internal.g
import androidx.compose.runtime.retain.RetainedValuesStoreRegistry

/** Function whose body is chosen by [selector]. */
class h1_2(@JvmField val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(any: Any?): Any? = when (selector) {
        0 -> h(any as AnimationVector2D)
        1 -> (any as TextFieldBuffer).g()
        2 -> RetainedValuesStoreRegistry.a(any)
        else -> Unit
    }
}
