/*
 * Builds small vendor lists in memory and checks the TCF bitsets that VendorInfoFactory makes for
 * accept, reject and partial choices, then for a move to a newer list version. Bitsets are
 * compared as strings, one character per id, with id 1 leftmost.
 */
package consent.vendorlist

import bitset.EasyBitSet
import consent.VendorInfo
import org.junit.Assert.assertEquals
import org.junit.Test

/** The TCF bitsets for accept all, reject, partial and migration to a new list version. */
class VendorInfoFactoryTest {
    private fun vendor(id: Int, purposes: List<Int>, legInt: List<Int> = emptyList()) = VendorEntry(id, "v$id", purposes, legInt)

    /**
     * Purposes 1 to 11 and the vendors are keyed by their ids as strings.
     */
    private fun list(version: Int, spec: Int, vararg vendors: VendorEntry) = VendorList(
        spec, version, 5, (1..11).associate { "$it" to Purpose(it) }, vendors.associateBy { "${it.id}" })

    // Vendor 1 asks consent, 2 asks consent and LI, 3 asks LI only.
    private val v1 = list(1, 3, vendor(1, listOf(1, 3)), vendor(2, listOf(1), listOf(2)), vendor(3, emptyList(), listOf(7)))

    private fun bits(set: bitset.ReadOnlyBitSet?) = set.toString()

    @Test
    fun acceptRejectAndPartial() {
        val accepted = VendorInfoFactory.stateFromConsent(v1)
        // Accepting sets all eleven purposes. Legitimate interest reads 01000011111, which is
        // purpose 2 and purposes 7 to 11, and only vendors 2 and 3, the ones asking for it, get
        // it.
        assertEquals("11111111111", bits(accepted.purposes))
        assertEquals("01000011111", bits(accepted.legIntPurposes))
        assertEquals("111", bits(accepted.vendors))
        assertEquals("111", bits(accepted.disclosedVendors))
        assertEquals("011", bits(accepted.legIntVendors))

        val rejected = VendorInfoFactory.createState(v1)
        assertEquals("00000000000", bits(rejected.purposes))
        assertEquals("00000000000", bits(rejected.legIntPurposes))
        // Rejecting clears every purpose but keeps vendor 3, which asks no consent purposes; all
        // three vendors stay disclosed.
        assertEquals("001", bits(rejected.vendors))
        assertEquals("111", bits(rejected.disclosedVendors))
        assertEquals("000", bits(rejected.legIntVendors))

        val partial = VendorInfoFactory.createPartialState(v1, null)
        // Partial keeps accept's legitimate-interest bits with reject's vendor bits, and takes
        // spec 3 and version 1 from the list.
        assertEquals("00000000000", bits(partial.purposes))
        assertEquals("01000011111", bits(partial.legIntPurposes))
        assertEquals("001", bits(partial.vendors))
        assertEquals("011", bits(partial.legIntVendors))
        assertEquals(3 to 1, partial.specVersion to partial.version)
    }

    @Test
    fun migrateToANewListVersion() {
        // Version 2 adds vendor 4 and drops LI from vendor 2.
        val v2 = list(2, 3, vendor(1, listOf(1, 3)), vendor(2, listOf(1)), vendor(3, emptyList(), listOf(7)), vendor(4, listOf(1)))
        val accepted = VendorInfoFactory.stateFromConsent(v1)

        val migrated = VendorInfoFactory.updateState(VendorInfo.ACCEPTED, accepted, v2)
        assertEquals(2, migrated.version)
        assertEquals(bits(accepted.purposes), bits(migrated.purposes))
        // Vendor 4 is new and gets no consent or disclosure, so 1110. Vendor 2 lost legitimate
        // interest, which leaves only vendor 3, so 0010.
        assertEquals("1110", bits(migrated.vendors))
        assertEquals("0010", bits(migrated.legIntVendors))
        assertEquals("1110", bits(migrated.disclosedVendors))

        val rejected = VendorInfoFactory.updateState(VendorInfo.REJECTED, accepted, v2)
        assertEquals("0000", bits(rejected.vendors))
        assertEquals("0000", bits(rejected.legIntVendors))

        // From specification 2 the purposes are migrated too: a user who refused purpose 3 keeps
        // that choice, and vendor 1 keeps consent through purpose 1.
        val old = accepted.copy(specificationVersion = 2, purposes = EasyBitSet(11).apply { set(1, true) })
        val fromSpec2 = VendorInfoFactory.updateState(VendorInfo.PARTIAL, old, v2)
        assertEquals(3, fromSpec2.specVersion)
        assertEquals("10000000000", bits(fromSpec2.purposes))
        assertEquals("1110", bits(fromSpec2.vendors))
    }
}
