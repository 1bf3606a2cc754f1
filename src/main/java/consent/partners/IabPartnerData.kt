/*
 * Wraps one IAB vendor as a list row together with its purposes consent store, which is taken as
 * the concrete implementation but exposed only through the PurposesConsentStore interface. Unlike
 * the other partner rows, sharedId is passed in rather than read from the wrapped data. The name
 * falls back to an empty string when the vendor has none. The selection, expansion and leg-int
 * flags change in place and count in equals and hashCode, while stableId stays fixed.
 */
package consent.partners

import adapter.AdapterItem
import consent.vendorlist.VendorEntry as Vendor
import purposes.PurposesConsentStore
import purposes.PurposesConsentStoreImpl
import java.util.Objects

/**
 * Partners list item for an IAB vendor.
 */
internal class IabPartnerData(
    isSelected: Boolean,
    override val sharedId: Int?,
    val isMainSelectable: Boolean,
    val isMainEnabled: Boolean,
    var isLegIntSelected: Boolean,
    val vendorData: Vendor,
    purposesConsent: PurposesConsentStoreImpl
) : AdapterItem(3), PartnerItem {

    val purposesConsent: PurposesConsentStore = purposesConsent

    override var isExpanded: Boolean = false

    override var isSelected: Boolean = isSelected

    override val name: String
        get() = vendorData.name.orEmpty()

    override fun stableId(): Int = cachedHash

    /**
     * Objects.hash(3, id) comes to 1054 plus the hash of vendorData.id, or just 1054 when that id
     * is null.
     */
    private val cachedHash: Int = Objects.hash(3, vendorData.id)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IabPartnerData) return false

        if (isExpanded != other.isExpanded) return false
        if (isSelected != other.isSelected) return false
        if (sharedId != other.sharedId) return false
        if (isMainSelectable != other.isMainSelectable) return false
        if (isMainEnabled != other.isMainEnabled) return false
        if (isLegIntSelected != other.isLegIntSelected) return false
        if (vendorData != other.vendorData) return false
        // The comparison includes the consent store, so two rows match only when their stores are
        // equal by the store's own equals.
        if (purposesConsent != other.purposesConsent) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isExpanded.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + (sharedId?.hashCode() ?: 0)
        result = 31 * result + isMainSelectable.hashCode()
        result = 31 * result + isMainEnabled.hashCode()
        result = 31 * result + isLegIntSelected.hashCode()
        result = 31 * result + vendorData.hashCode()
        result = 31 * result + purposesConsent.hashCode()
        return result
    }

    override fun toString(): String {
        return "IabPartnerData(" +
                "isExpanded=$isExpanded, " +
                "isSelected=$isSelected, " +
                "sharedId=$sharedId, " +
                "isMainSelectable=$isMainSelectable, " +
                "isMainEnabled=$isMainEnabled, " +
                "isLegIntSelected=$isLegIntSelected, " +
                "vendorData=$vendorData, " +
                "purposesConsent=$purposesConsent" +
                ")"
    }
}
