/*
 * Handles the partners header's master switch. It flips the header's own selection and pushes that
 * choice into the consent manager for purpose groups, purposes, vendors, other partners and
 * analytics entries. It then copies the resulting states onto each row in the view model's items
 * and refreshes them. The switch's reported checked value is ignored, and the header state
 * decides.
 */
package consent.partners

import android.widget.CompoundButton

internal class MasterToggleListener(
    private val viewModel: PartnersViewModel,
    private val item: PartnerHeaderData
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, newValue: Boolean) {
        val consentManager = viewModel.consentManager
        // Read before any purposes change, so vendor, other and row decisions use the state from
        // before the tap.
        val allSelected = viewModel.areAllSelected(consentManager.purposes)
        // The header toggles its own state; an unset state counts as unselected
        val newNewValue = when (item.isSelected) {
            true -> false
            false, null -> true
        }
        viewModel.prefs.setSelected(item.isSelected, newNewValue)

        if (newNewValue) {
            // Switching on selects a group only if its id is already selected and all its purpose
            // ids are contained; every other group is set unselected.
            consentManager.purposeGroups.forEach { purposeGroupEntity ->
                val allChildrenSelected = purposeGroupEntity.id in consentManager.selectedPurposeIds &&
                        viewModel.containsAllPurposes(purposeGroupEntity.purposes.map { it.id })
                consentManager.setPurposeGroupSelected(purposeGroupEntity, allChildrenSelected)
            }
        } else {
            // Switching off passes the currently selected purpose ids with false.
            consentManager.setPurposesSelected(consentManager.selectedPurposeIds, newNewValue)
        }

        consentManager.vendors.forEach {
            // Switching off deselects each vendor; switching on selects them only if all purposes
            // were already selected.
            consentManager.setVendorSelected(it, newNewValue && allSelected)
        }

        consentManager.others.forEach {
            consentManager.setOtherSelected(it, newNewValue && viewModel.isGroupSelected(it.id, allSelected))
        }

        consentManager.analyticsData.forEach {
            // This check runs after the purpose updates above, so it sees the new purpose state.
            consentManager.setAnalyticsPurposesSelected(
                it,
                newNewValue && viewModel.areAllSelected(it.purposes)
            )
        }

        if (newNewValue) {
            // LegInt entries are only ever set on here; switching off leaves them unchanged.
            consentManager.analyticsLegIntData.forEach { analyticsLegIntData ->
                consentManager.setAnalyticsLegIntSelected(analyticsLegIntData, true)
            }
        }

        // Rows that are missing from a manager map default to false.
        viewModel.items.forEach {
            when (it) {
                is PartnerHeaderData -> it.isSelected = newNewValue
                is IabPartnerData -> it.isSelected = consentManager.vendorSelectionMap[it.vendorData.id] ?: false
                is OtherPartnerData -> it.isSelected = newNewValue && allSelected
                is AgapPartnerData -> {
                    it.isSelected = newNewValue && viewModel.isGroupSelected(it.agapPartner.id, allSelected)
                }
                is AnalyticsPartnerData -> {
                    val analyticsData = it.analyticsData
                    it.isSelected = consentManager.analyticsSelectionMap[analyticsData] ?: false
                    it.isLegIntSelected = consentManager.analyticsLegIntMap[analyticsData] ?: false
                }
            }
        }
        viewModel.updateItems()
    }
}
