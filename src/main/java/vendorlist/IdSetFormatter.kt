package vendorlist

import bitset.ReadOnlyBitSet

/** The ids set in a bitset, comma-separated, as the sync posts them. */
object IdSetFormatter {
    @JvmStatic
    fun format(set: ReadOnlyBitSet): String = (1..set.length).filter { set[it] }.joinToString(",")
}
