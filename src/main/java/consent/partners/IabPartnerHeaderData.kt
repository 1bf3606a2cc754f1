/*
 * Header row of the IAB section carrying a description and a fixed title resource; equality and
 * hash cover both, so with the title the same everywhere, two headers differ only by description.
 */
package consent.partners

import adapter.AdapterItem
import androidx.annotation.StringRes
import texts.Description

/**
 * Header of the IAB vendors section.
 */
internal class IabPartnerHeaderData(
    val description: Description
) : AdapterItem(2) {

    /**
     * Title resId for section.
     */
    @get:StringRes
    val titleId: Int = 2131951829

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IabPartnerHeaderData) return false
        if (titleId != other.titleId) return false
        if (description != other.description) return false
        return true
    }

    override fun hashCode(): Int {
        // The Int hash of titleId is the id itself, a constant share of every header's hash.
        var result = titleId.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }

    override fun toString(): String {
        return "IabPartnerHeaderData(" +
                "titleId=$titleId, " +
                "description=$description" +
                ")"
    }
}
