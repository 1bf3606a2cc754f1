/*
 * Wraps one analytics partner as a list row; name comes from the data, and sharedId is its agapId,
 * which may be null. isSelected, isExpanded and isLegIntSelected change in place, the last by
 * AnalyticsSwitchListener after it stores the choice through the consent manager. stableId depends
 * only on the tag 7 and the analytics value, so it stays put while equals and hashCode follow
 * every flag.
 */
package consent.partners

import adapter.AdapterItem
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import java.util.Objects

/**
 * Partners list item for an analytics partner.
 */
internal class AnalyticsPartnerData(
    isSelected: Boolean,
    val isMainSelectable: Boolean,
    val isMainEnabled: Boolean,
    var isLegIntSelected: Boolean,
    val analyticsData: AnalyticsData
) : AdapterItem(7), PartnerItem {

    override var isExpanded: Boolean = false

    override var isSelected: Boolean = isSelected

    override val name: String
        get() = analyticsData.name

    override val sharedId: Int?
        get() = analyticsData.agapId

    override fun stableId(): Int = cachedHash

    /**
     * Objects.hash(7, x) equals 1178 plus x's hash, or just 1178 when x is null.
     */
    private val cachedHash: Int = Objects.hash(7, analyticsData.analytics)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnalyticsPartnerData) return false

        if (isExpanded != other.isExpanded) return false
        if (isSelected != other.isSelected) return false
        if (isMainSelectable != other.isMainSelectable) return false
        if (isMainEnabled != other.isMainEnabled) return false
        // The leg-int flag counts here, so two rows for the same partner that differ only in this
        // flag are unequal while sharing a stableId.
        if (isLegIntSelected != other.isLegIntSelected) return false
        if (analyticsData != other.analyticsData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isExpanded.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + isMainSelectable.hashCode()
        result = 31 * result + isMainEnabled.hashCode()
        result = 31 * result + isLegIntSelected.hashCode()
        result = 31 * result + analyticsData.hashCode()
        return result
    }

    override fun toString(): String {
        return "AnalyticsPartnerData(" +
                "isExpanded=$isExpanded, " +
                "isSelected=$isSelected, " +
                "isMainSelectable=$isMainSelectable, " +
                "isMainEnabled=$isMainEnabled, " +
                "isLegIntSelected=$isLegIntSelected, " +
                "analyticsData=$analyticsData" +
                ")"
    }
}
