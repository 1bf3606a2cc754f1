/*
 * Holds one AGAP partner as an expandable, selectable list row, with name and sharedId read
 * through to the wrapped partner. The selection and expansion flags change in place. stableId
 * comes from a hash fixed at construction, while equals and hashCode also compare those flags, so
 * a row keeps its identity as its content changes.
 */
package consent.partners

import adapter.AdapterItem
import agap.AgapPartner
import java.util.Objects

/**
 * Partners list item for an AGAP partner.
 */
internal class AgapPartnerData(
    isSelected: Boolean,
    val isMainSelectable: Boolean,
    val agapPartner: AgapPartner
) : AdapterItem(9), PartnerItem {

    override var isExpanded: Boolean = false

    override var isSelected: Boolean = isSelected

    override val name: String
        get() = agapPartner.name

    override val sharedId: Int
        get() = agapPartner.id

    override fun stableId(): Int = cachedHash

    /**
     * Objects.hash(9, id) works out to 31 × 40 + id, so partner id 5 gives 1245; it reads only the
     * immutable partner id.
     */
    private val cachedHash: Int = Objects.hash(9, agapPartner.id)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AgapPartnerData) return false

        if (isExpanded != other.isExpanded) return false
        if (isSelected != other.isSelected) return false
        if (isMainSelectable != other.isMainSelectable) return false
        if (agapPartner != other.agapPartner) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isExpanded.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + isMainSelectable.hashCode()
        result = 31 * result + agapPartner.hashCode()
        return result
    }

    override fun toString(): String {
        return "AgapPartnerData(" +
                "isExpanded=$isExpanded, " +
                "isSelected=$isSelected, " +
                "isMainSelectable=$isMainSelectable, " +
                "agapPartner=$agapPartner" +
                ")"
    }
}
