/*
 * Kind 0 forwards a PointerType to DraggableElement.a. Any other kind returns field a of an e_2
 * input.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.input.pointer.PointerType
import e30.e_2

class EntryKeyExtractor(@JvmField val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> DraggableElement.a(input as PointerType)
        else -> (input as e_2).a
    }
}
