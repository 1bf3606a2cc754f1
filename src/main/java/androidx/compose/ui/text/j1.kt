package androidx.compose.ui.text

/** Two merged lambdas; [b] selects the saver restore (0) or a no-op. */
class j1(@JvmField val b: Int) : Function1<Any?, Any?> {
    /**
     * Any nonzero b ignores the argument and always returns Unit.
     */
    override fun invoke(p1: Any?): Any? = when (b) {
        // Branch 0, a compose saver's restore (SaversKt.d0, a member R8 made), is cut: see README.
        else -> Unit
    }
}
