/*
 * Shows the ad preferences screen: a toolbar, a list of switches driven by PurposesViewModel, and
 * buttons to accept all or save and exit. The fragment sends clicks to the view model and observes
 * its LiveData: list changes redraw the adapter, and viewState opens a save confirmation or
 * load-error dialog once before being reset. The adapter builds its rows in code and reattaches
 * listeners on every bind, because recycled rows keep the listeners of their previous item.
 */
package consent.adprefs.purposes

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.compose.runtime.ValueDispatcher
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrafen.consent2.ui.base.BaseConsentFragment
import com.lorrafen.number.puzzle.game.R
import consent.adprefs.ViewState
import viewbinding.FragmentBindingDelegates

/** The ad preferences page that the navigator opens (openAdsPreferences). */
internal class PurposesFragment(
    val viewModelFactoryProducer: (Fragment) -> ViewModelProvider.Factory,
) : BaseConsentFragment<PurposesViewModel>(R.layout.eb_consent_ad_prefs_fragment) {

    override val viewModel: PurposesViewModel by viewModels(OwnerStoreProvider(FragmentProvider(this)), factoryProducer = ViewModelFactoryProvider(this))

    val binding by FragmentBindingDelegates.viewBinding(this, AdPrefsBinder.BINDER, null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setTitle(R.string.eb_consent_ad_prefs_title)
        binding.toolbar.setNavigationOnClickListener { viewModel.onNavigationClick() }
        val adapter = PurposesAdapter(viewModel)
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
        binding.buttonsPanelContent.acceptAllAndExit.setOnClickListener { viewModel.acceptAllAndExit() }
        binding.buttonsPanelContent.saveAndExit.setOnClickListener(ConsentSaveListener(this))
        viewModel.loading.observe(viewLifecycleOwner) { ValueDispatcher(this, 1).invoke(it) }
        // Every list change redraws all rows; the adapter reads viewModel.items directly rather
        // than the observed value.
        viewModel.list.observe(viewLifecycleOwner) { adapter.notifyDataSetChanged() }
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            when (state) {
                ViewState.Confirm -> AlertDialog.Builder(requireContext())
                    .setTitle(R.string.eb_consent_ad_prefs_confirm_title)
                    .setMessage(R.string.eb_consent_ad_prefs_confirm_message)
                    .setPositiveButton(R.string.eb_consent_save_and_exit, ConsentConfirmListener(this))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
                ViewState.Error -> AlertDialog.Builder(requireContext())
                    .setMessage(R.string.eb_consent_ad_prefs_load_error)
                    .setPositiveButton(android.R.string.ok) { _, _ -> viewModel.onBackPressed() }
                    .show()
                // The reset below sets null, which calls this observer again; returning here keeps
                // that from showing a dialog or looping.
                null -> return@observe
            }
            // Cleared after the dialog opens, so observing again after the view is recreated does
            // not show the same dialog twice.
            viewModel.viewState.value = null
        }
    }
}

/** The rows of the ad preferences: the select-all header, one switch a purpose group and one a purpose. */
internal class PurposesAdapter(private val viewModel: PurposesViewModel) :
    RecyclerView.Adapter<PurposesAdapter.Holder>() {

    class Holder(val row: LinearLayout, val name: TextView, val switch: SwitchCompat) : RecyclerView.ViewHolder(row)

    override fun getItemCount() = viewModel.items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val context = parent.context
        // Width 0 with weight 1 lets the name fill the row beside the switch; -2 is wrap content
        // and -1 below is match parent.
        val name = TextView(context).apply { layoutParams = LinearLayout.LayoutParams(0, -2, 1f) }
        val switch = SwitchCompat(context)
        val row = LinearLayout(context).apply {
            layoutParams = RecyclerView.LayoutParams(-1, -2)
            gravity = Gravity.CENTER_VERTICAL
            // 16dp converted to pixels, with half of it as vertical padding: at density 2.625 that
            // is 42px sideways and 21px above and below.
            val pad = (16 * resources.displayMetrics.density).toInt()
            setPadding(pad, pad / 2, pad, pad / 2)
            addView(name)
            addView(switch)
        }
        return Holder(row, name, switch)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Listeners are cleared before isChecked is set, so rebinding a recycled row does not fire
        // the previous item's listener.
        holder.switch.setOnCheckedChangeListener(null)
        holder.switch.setOnClickListener(null)
        holder.name.setOnClickListener(null)
        when (val item = viewModel.items[position]) {
            is AdPrefsHeaderData -> {
                holder.name.setText(R.string.eb_consent_ad_prefs_select_all)
                holder.switch.isVisible = true
                // A null checked value shows the switch off.
                holder.switch.isChecked = item.checked == true
                // The header takes a click listener rather than a checked-change one, so only a
                // user tap starts the bulk action, not the isChecked set above.
                holder.switch.setOnClickListener(BulkConsentClickListener(viewModel, item))
            }
            is PurposeGroupData -> {
                holder.name.text = item.info.name
                holder.switch.isVisible = true
                holder.switch.isChecked = item.checked == true
                holder.switch.setOnCheckedChangeListener(PurposeCheckedListener(viewModel, item))
            }
            is PurposeItemData -> {
                holder.name.text = item.info.name
                // Only single purposes open their details when the name is tapped; the other row
                // kinds leave the name without a click.
                holder.name.setOnClickListener(PurposeDetailsClickListener(viewModel, item))
                holder.switch.isVisible = true
                holder.switch.isChecked = item.checked
                holder.switch.setOnCheckedChangeListener(PurposeSwitchListener(viewModel, item))
            }
        }
    }
}
