/*
 * Describes the analytics section header: a fixed title resource, a description and a
 * pendingRestart flag. Equality and hash cover all three, and because titleId is the same for
 * every instance, two headers differ only by description or pendingRestart.
 */
package consent.partners

import adapter.AdapterItem
import androidx.annotation.StringRes
import texts.Description

/**
 * Header of the analytics partners section.
 */
internal class AnalyticsPartnerHeaderData(
    val description: Description,
    val pendingRestart: Boolean
) : AdapterItem(6) {

    /**
     * Title resId for section.
     */
    @get:StringRes
    val titleId: Int = 2131951877

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnalyticsPartnerHeaderData) return false
        if (titleId != other.titleId) return false
        if (description != other.description) return false
        if (pendingRestart != other.pendingRestart) return false
        return true
    }

    override fun hashCode(): Int {
        // titleId.hashCode() is the Int value itself, so the constant title adds the same amount
        // to every header's hash.
        var result = titleId.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + pendingRestart.hashCode()
        return result
    }

    override fun toString(): String {
        return "AnalyticsPartnerHeaderData(" +
                "titleId=$titleId, " +
                "description=$description, " +
                "pendingRestart=$pendingRestart" +
                ")"
    }
}
