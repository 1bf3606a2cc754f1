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
)
