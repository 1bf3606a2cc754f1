package androidx.compose.ui.text

import consent.state.ValueHolder
import consent.vendorlist.VendorList

/** Two merged lambdas; [b] selects the saver restore (0) or wrapping a vendor list. */
class VendorListResultFunction(@JvmField val b: Int) : Function1<Any?, Any?> {
    /**
     * Nonzero b requires a VendorList argument, or the cast throws.
     */
    override fun invoke(p1: Any?): Any? = when (b) {
        // Branch 0, a compose saver's restore (SaversKt.j0, a member R8 made), is cut: see README.
        else -> ValueHolder(p1 as VendorList)
    }
}
