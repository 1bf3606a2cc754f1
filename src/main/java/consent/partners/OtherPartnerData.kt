/*
 * Wraps an AdsPartner as a list row for partners outside the IAB and analytics sections, with name
 * and sharedId (the nullable agapId) read straight from the partner. The selection and expansion
 * flags change in place and count in equals and hashCode, while stableId is fixed at construction.
 */
package consent.partners

import adapter.AdapterItem
import ads.AdsPartner
import java.util.Objects

/**
 * Partners list item for a partner outside the IAB and analytics sections.
 */
internal class OtherPartnerData(
    isSelected: Boolean,
    val isMainSelectable: Boolean,
    val adsPartnerData: AdsPartner
) : AdapterItem(5), PartnerItem {

    override var isExpanded: Boolean = false

    override var isSelected: Boolean = isSelected

    override val name: String
        get() = adsPartnerData.name

    override val sharedId: Int?
        get() = adsPartnerData.agapId

    override fun stableId(): Int = cachedHash

    /**
     * The stable id hashes the tag 5 with the partner's name, giving 1116 plus the name's hash, so
     * two partners sharing a name get the same stableId.
     */
    private val cachedHash: Int = Objects.hash(5, adsPartnerData.name)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OtherPartnerData) return false

        if (isExpanded != other.isExpanded) return false
        if (isSelected != other.isSelected) return false
        if (isMainSelectable != other.isMainSelectable) return false
        if (adsPartnerData != other.adsPartnerData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isExpanded.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + isMainSelectable.hashCode()
        result = 31 * result + adsPartnerData.hashCode()
        return result
    }

    override fun toString(): String {
        return "OtherPartnerData(" +
                "isExpanded=$isExpanded, " +
                "isSelected=$isSelected, " +
                "isMainSelectable=$isMainSelectable, " +
                "adsPartnerData=$adsPartnerData" +
                ")"
    }
}
