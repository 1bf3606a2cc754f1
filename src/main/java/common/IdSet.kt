package common

/** A set of vendor or purpose ids, as the TCF bitsets hold them. */
typealias IdSet = bitset.ReadOnlyBitSet
