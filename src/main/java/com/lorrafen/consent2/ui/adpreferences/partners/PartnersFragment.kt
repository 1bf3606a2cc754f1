/*
 * Shows a list of partners that the view model's searchResult fills, and holds the screen's enter
 * transition back until the first result has been bound and is about to be drawn. onViewCreated
 * postpones the transition, sets up the toolbar (plus a menu and search view in debug mode),
 * builds the list and subscribes to the view model. Each result replaces the adapter data. The
 * first result also adds a one-shot pre-draw listener whose TransitionStartTask starts the
 * transition and applies the theme. The view model's details pair is shown as a dialog and then
 * cleared.
 */
package com.lorrafen.consent2.ui.adpreferences.partners

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.appcompat.app.AlertDialog
import com.lorrafen.consent2.ui.base.BaseConsentFragment as BaseViewModelFragment
import com.lorrafen.consent2.databinding.EbConsentPartnersFragmentBinding
import com.lorrafen.number.puzzle.game.R
import consent.partners.IVendorListPresentation
import consent.partners.FragmentProvider
import consent.partners.PartnerSearchListener
import consent.partners.PartnersAdapter
import consent.partners.PartnersArgs
import consent.partners.PartnersViewModel
import consent.partners.PartnersViewBinder
import consent.partners.PartnersViewModelFactory
import consent.partners.ViewModelStoreOwnerProvider
import decoration.DividerDecoration
import theme.ConsentThemeHelper
import utils.isDebugMode
import viewbinding.FragmentBindingDelegates

internal class PartnersFragment(private val args: PartnersArgs) :
    BaseViewModelFragment<PartnersViewModel>(R.layout.eb_consent_partners_fragment) {

    /**
     * The view model is built by PartnersViewModelFactory from args on first access, in the store
     * that ViewModelStoreOwnerProvider(FragmentProvider(this)) supplies.
     */
    override val viewModel: PartnersViewModel by viewModels(ViewModelStoreOwnerProvider(FragmentProvider(this))) {
        PartnersViewModelFactory(args)
    }

    private val binding by FragmentBindingDelegates.viewBinding(this, PartnersViewBinder.BINDER, null)

    private lateinit var listAdapter: PartnersAdapter

    /**
     * This flag makes sure only one pre-draw listener is added per view; onViewCreated resets it
     * so a recreated view postpones and schedules again.
     */
    private var transitionDone: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must come before any result arrives; the matching start happens in
        // TransitionStartTask after the list is filled.
        postponeEnterTransition()
        transitionDone = false

        val toolbar = binding.toolbar
        toolbar.setTitle(R.string.eb_consent_title_partners)
        toolbar.setNavigationOnClickListener { viewModel.onBackPressed() }

        // The menu and the search view exist only in debug mode; otherwise the search view keeps
        // its default visibility and no query listener is set.
        if (toolbar.context.isDebugMode()) {
            binding.toolbar.inflateMenu(R.menu.eb_consent_debug_partners_menu)
            binding.toolbar.setOnMenuItemClickListener(
                ::onOptionsItemSelected
            )
            binding.searchView.isVisible = true
            binding.searchView.setOnQueryTextListener(PartnerSearchListener(this))
        }
        FragmentBindingDelegates.applyInsets(toolbar)

        listAdapter = PartnersAdapter(viewModel)
        with(binding.partnersList) {
            // Max recycled views per view type
            val sharedPool = RecyclerView.RecycledViewPool()
            // Each view type id gets its own cap on pooled holders, and the pool is attached
            // before the adapter so the list uses these caps from the start.
            sharedPool.setMaxRecycledViews(1, 1)
            sharedPool.setMaxRecycledViews(2, 1)
            sharedPool.setMaxRecycledViews(3, 15)
            sharedPool.setMaxRecycledViews(4, 2)
            sharedPool.setMaxRecycledViews(5, 15)
            sharedPool.setMaxRecycledViews(6, 1)
            sharedPool.setMaxRecycledViews(7, 10)
            sharedPool.setMaxRecycledViews(8, 2)
            sharedPool.setMaxRecycledViews(9, 15)
            setRecycledViewPool(sharedPool)

            adapter = listAdapter
            layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {}
            addItemDecoration(
                DividerDecoration(
                    context,
                    setOf(1, 3, 5, 7, 9)
                )
            )
            // Changes to adapter content will not re-measure the RecyclerView itself.
            setHasFixedSize(true)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        viewModel.searchResult.observe(viewLifecycleOwner, ::onSearchResultChanged)
        // The pair gives the button text first and the message second. A null value is ignored.
        viewModel.details.observe(viewLifecycleOwner) { details ->
            details ?: return@observe
            AlertDialog.Builder(requireContext()).setMessage(details.second).setPositiveButton(details.first, null).show()
            // Clearing the value stops the same dialog from being shown again when the observer
            // re-delivers the value, for example after the view is recreated. The null it posts
            // returns early above.
            viewModel.details.value = null
        }
    }

    private fun onSearchResultChanged(result: IVendorListPresentation) {
        listAdapter.data = result
        // Later results only swap the data; only the first one schedules the transition.
        if (!transitionDone) {
            transitionDone = true
            with(binding.root) {
                // The listener runs once, just before the root's next draw, so the transition
                // starts with the list already laid out with data. It then removes itself.
                OneShotPreDrawListener.add(this, TransitionStartTask(this, this@PartnersFragment))
            }
        }
    }

    private class TransitionStartTask(
        private val layout: ConstraintLayout,
        private val fragment: PartnersFragment
    ) : Runnable {

        override fun run() {
            with(fragment) {
                startPostponedEnterTransition()
                ConsentThemeHelper.setTheme(requireActivity(), null)
                // The flag is already true here; setting it again has no further effect.
                transitionDone = true
            }
        }
    }

}
