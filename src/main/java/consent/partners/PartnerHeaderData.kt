/*
 * Top header row holding a nullable selection value for the whole partner list plus a fixed
 * checkbox title resource; isSelected is reassigned in place, for example by
 * AnalyticsSwitchListener from isAllSelected.
 */
package consent.partners

import adapter.AdapterItem
import androidx.annotation.StringRes

/**
 * List header holding the checkbox state for all partners.
 */
internal class PartnerHeaderData(
    var isSelected: Boolean?
) : AdapterItem(1) {

    /**
     * Title resId for the checkbox.
     */
    @get:StringRes
    val titleId: Int = 2131951827

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PartnerHeaderData) return false
        if (isSelected != other.isSelected) return false
        if (titleId != other.titleId) return false
        return true
    }

    override fun hashCode(): Int {
        // A null isSelected hashes to 0, while false and true give 1237 and 1231.
        var result = isSelected.hashCode()
        result = 31 * result + titleId.hashCode()
        return result
    }

    override fun toString(): String {
        return "PartnerHeaderData(" +
                "isSelected=$isSelected, " +
                "checkboxTitleId=$titleId" +
                ")"
    }
}
