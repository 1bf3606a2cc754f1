/*
 * Header for a section of other partners whose title resource, description and tag all come from
 * the caller. Unlike the IAB and analytics headers, the title can differ between instances, and
 * equals and hashCode compare all three fields.
 */
package consent.partners

import adapter.AdapterItem
import androidx.annotation.StringRes
import texts.Description

/**
 * Header of a section of other partners.
 */
internal class OtherPartnerHeaderData(
    @StringRes val titleId: Int,
    val description: Description,
    val tag: String
) : AdapterItem(4) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OtherPartnerHeaderData) return false
        if (titleId != other.titleId) return false
        if (description != other.description) return false
        // Headers with the same title and description but different tags are unequal.
        if (tag != other.tag) return false
        return true
    }

    override fun hashCode(): Int {
        var result = titleId.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + tag.hashCode()
        return result
    }

    override fun toString(): String {
        return "OtherPartnerHeaderData(" +
                "titleId=$titleId, " +
                "description=$description, " +
                "tag=$tag" +
                ")"
    }
}
