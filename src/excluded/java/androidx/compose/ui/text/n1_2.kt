package androidx.compose.ui.text

/** Two merged lambdas; [b] selects the saver restore (0) or the positive-size check. */
class n1_2(@JvmField val b: Int) :
    Function1<Any?, Any?> {
    /**
     * Nonzero b casts to Int, so zero and negatives give false.
     */
    override fun invoke(p1: Any?): Any? = when (b) {
        0 -> Savers_androidKt.f(p1)
        else -> (p1 as Int) > 0
    }
}
