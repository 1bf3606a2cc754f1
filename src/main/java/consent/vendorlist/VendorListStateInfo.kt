/*
 * Immutable snapshot of a vendor list's versions and id sets. Only disclosedVendors may be null.
 */
package consent.vendorlist

import common.IdSet

data class VendorListStateInfo(
    val specificationVersion: Int,
    val version: Int,
    val purposes: IdSet,
    val legIntPurposes: IdSet,
    val vendors: IdSet,
    val disclosedVendors: IdSet?,
    val legIntVendors: IdSet
) {
    /**
     * Alias computed on each read from specificationVersion, so both names always agree.
     */
    val specVersion: Int get() = specificationVersion

    companion object {
        @JvmStatic
        fun create(
            specVersion: Int, version: Int, purposes: IdSet, legIntPurposes: IdSet,
            vendors: IdSet, disclosedVendors: IdSet?, legIntVendors: IdSet,
        ) = VendorListStateInfo(specVersion, version, purposes, legIntPurposes, vendors, disclosedVendors, legIntVendors)
    }
}
