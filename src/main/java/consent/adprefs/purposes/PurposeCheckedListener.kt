package consent.adprefs.purposes

import android.widget.CompoundButton
import consent.ConsentUtils

internal class PurposeCheckedListener(
    private val viewModel: PurposesViewModel,
    private val groupData: PurposeGroupData,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val consentManager = viewModel.consentManager
        //if new bulk checked status will be true => on each purpose in group consent would be set to  true
        //else - otherwise
        val newBulkCheckbox = groupData.checked != true
        groupData.items.forEach {
            consentManager.purposesConsent.setConsent(it.info.id, newBulkCheckbox)
            it.checked = newBulkCheckbox
        }
        //update bulk consent data
        groupData.checked = newBulkCheckbox
        (viewModel.items.firstOrNull {
            it is AdPrefsHeaderData
        } as AdPrefsHeaderData).let {
            // The header is recomputed from every purpose, not just this group, so it can come out
            // mixed.
            val values = consentManager
                .purposeIds
                .map { id ->
                    consentManager
                        .purposesConsent
                        .get(id)
                }
            it.checked = ConsentUtils.combine(values)
        }

        viewModel.refreshList()
        consentManager.setInProgress(false)
    }
}
