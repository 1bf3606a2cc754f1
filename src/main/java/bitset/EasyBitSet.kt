/*
 * Keeps flags by id in a BitSet, with a length that grows to the highest id ever set; ids below 1
 * always read false.
 */
package bitset

import java.util.BitSet

/** Bits numbered from 1; length is the highest id it holds room for. */
open class ReadOnlyBitSet(maxId: Int) {
    protected val bits = BitSet()
    var length: Int = maxId
        protected set

    operator fun get(id: Int): Boolean = id >= 1 && bits[id]

    override fun equals(other: Any?) = other is ReadOnlyBitSet && other.length == length && other.bits == bits
    override fun hashCode() = bits.hashCode() * 31 + length
    override fun toString(): String = (1..length).joinToString("") { if (get(it)) "1" else "0" }
}

class EasyBitSet(maxId: Int) : ReadOnlyBitSet(maxId) {
    operator fun set(id: Int, value: Boolean) {
        // Setting id 5 on EasyBitSet(3), even to false, raises length to 5, so toString then
        // prints five digits.
        if (id > length) length = id
        bits[id] = value
    }
}
