/*
 * On each query change, cancels the view model's previous search job and launches a new search in
 * its scope, so only the latest query keeps running; submitting does nothing extra.
 */
package consent.partners

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.viewModelScope
import com.lorrafen.consent2.ui.adpreferences.partners.PartnersFragment
import kotlinx.coroutines.launch

internal class PartnerSearchListener(private val fragment: PartnersFragment) :
    SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    override fun onQueryTextChange(query: String?): Boolean {
        val viewModel = fragment.viewModel
        val newText = query ?: ""
        viewModel.searchJob?.cancel()
        viewModel.searchJob = viewModel.viewModelScope.launch {
            viewModel.searchPartners(newText)
        }
        // Marks the change as handled by this listener.
        return true
    }
}
