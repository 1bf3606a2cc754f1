package consent.state

import consent.vendorlist.VendorList
import vendorresult.VendorListResult

/** A vendor list that loaded. */
data class ValueHolder(val vendorList: VendorList) : VendorListResult()
