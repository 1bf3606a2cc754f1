/*
 * Rejects only -1; every other value, negative ones included, passes.
 */
package consent

class NonNegativeFilter : (Int) -> Boolean {
    override fun invoke(it: Int): Boolean = it != -1
}
