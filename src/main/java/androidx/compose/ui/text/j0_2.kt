package androidx.compose.ui.text

/** Two merged lambdas; [b] selects the saver restore (0) or the identity. */
class j0_2(@JvmField val b: Int) : Function1<Any?, Any?> {
    /**
     * Any nonzero b returns the argument unchanged, whatever its type.
     */
    override fun invoke(p1: Any?): Any? = when (b) {
        // Branch 0, a compose saver's restore (SaversKt.b, a member R8 made), is cut: see README.
        else -> p1
    }
}
