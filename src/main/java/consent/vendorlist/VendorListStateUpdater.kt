package consent.vendorlist

import consent.VendorInfo

/** Builds the TCF state of a vendor list: partial, rejected, migrated to a new list, accepted. */
interface VendorListStateUpdater {

    fun createPartialState(vendorListData: VendorListData, oldInfo: VendorListState?): VendorListState

    fun createState(vendorListData: VendorListData): VendorListState

    fun updateState(state: VendorInfo, oldInfo: VendorListState, newVendorListData: VendorListData): VendorListState

    fun stateFromConsent(vendorListData: VendorListData): VendorListState
}
