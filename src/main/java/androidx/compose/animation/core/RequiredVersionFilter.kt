package androidx.compose.animation.core

/** Function whose body is chosen by [selector]. */
class RequiredVersionFilter(@JvmField val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(any: Any?): Any? = when (selector) {
        0 -> throw IllegalArgumentException("selector $selector") // cut: a merged Compose lambda (see README)
        // Returns false only for -1; null or a non-Int throws.
        1 -> (any as Int) != -1
        else -> Unit
    }
}
