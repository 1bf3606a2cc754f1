/*
 * On a switch change, negates the row's stored leg-int flag without reading isChecked, saves it
 * through the consent manager, then sets the row flag, recomputes the header selection and calls
 * updateItems last.
 */
package consent.partners

import android.widget.CompoundButton

/**
 * Flips the leg-int selection of [partnerData], stores it through [PartnersViewModel]
 * and refreshes the [PartnerHeaderData] checkbox state.
 */
internal class AnalyticsSwitchListener(
    private val owner: PartnersViewModel,
    private val partnerData: AnalyticsPartnerData
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        with(owner) {
            val isLegIntSelected = !partnerData.isLegIntSelected
            consentManager.setAnalyticsLegIntSelected(partnerData.analyticsData, isLegIntSelected)
            partnerData.isLegIntSelected = isLegIntSelected
            // Throws if items holds no PartnerHeaderData, since the null result is cast to a
            // non-null type.
            val headerItem = items.firstOrNull { it is PartnerHeaderData } as PartnerHeaderData
            headerItem.isSelected = isAllSelected()
            updateItems()
        }
    }
}
