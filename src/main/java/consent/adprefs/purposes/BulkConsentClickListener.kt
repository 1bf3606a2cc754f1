/*
 * Handles taps on the header bulk-consent control by flipping its state and pushing it to every
 * purpose. A null or false header becomes true, and true becomes false. The presenter gets the old
 * and new values, consent is set for each purpose ID, groups, their children and standalone items
 * are updated, and then the list is refreshed.
 */
package consent.adprefs.purposes

import android.view.View

internal class BulkConsentClickListener(
    private val viewModel: PurposesViewModel,
    private val headerData: AdPrefsHeaderData,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val consentManager = viewModel.consentManager
        val newBulkChecked = headerData.checked != true
        viewModel.presenter.onBulkConsentChanged(headerData.checked, newBulkChecked)
        consentManager.purposeIds.forEach { id ->
            consentManager
                .purposesConsent
                .setConsent(id, newBulkChecked)
        }
        headerData.checked = newBulkChecked
        viewModel.items
            .filterIsInstance<PurposeGroupData>()
            .forEach {
                it.checked = newBulkChecked
                it.items.forEach { item -> item.checked = newBulkChecked }
            }
        viewModel.items
            .filterIsInstance<PurposeItemData>()
            .forEach {
                it.checked = newBulkChecked
            }

        viewModel.refreshList()
        consentManager.setInProgress(true)
    }
}
