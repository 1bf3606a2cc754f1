package consent.vendorlist

import gdpr.GdprConsentState
import org.jetbrains.annotations.NotNull
import org.jetbrains.annotations.Nullable

interface VendorListStateUpdater {

    @NotNull
    fun initialState(@NotNull vendorList: VendorList): VendorListStateInfo

    @NotNull
    fun defaultState(@NotNull vendorList: VendorList): VendorListStateInfo

    /**
     * state may be null here, unlike in applyConsentState, where it is required.
     */
    @NotNull
    fun updateState(@NotNull vendorList: VendorList, @Nullable state: VendorListStateInfo?): VendorListStateInfo

    @NotNull
    fun applyConsentState(
        @NotNull consentState: GdprConsentState,
        @NotNull state: VendorListStateInfo,
        @NotNull vendorList: VendorList
    ): VendorListStateInfo
}
