/*
 * Draws every partners row with one holder shape, whatever the row type: a title and switch row, a
 * text, a link, a leg int row and a claim link, all built in code. Binding first hides every part
 * and clears the switch listeners, then shows only what the row's type needs, so a recycled holder
 * carries nothing over from an earlier row. Switches and links report back to PartnersViewModel,
 * directly or through the listener classes, and the rows arrive through data.
 */
package consent.partners

import adapter.AdapterItem
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lorrafen.number.puzzle.game.R

/** The rows of the partners list: headers, partners with their switches and links, and gaps. */
internal class PartnersAdapter(private val viewModel: PartnersViewModel) : RecyclerView.Adapter<PartnersAdapter.Holder>() {

    /**
     * Any new list redraws every row; no diff is computed.
     */
    var data: List<AdapterItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * The same fields serve every row type; onBindViewHolder decides which of them are visible.
     */
    class Holder(
        val root: LinearLayout,
        val title: TextView,
        val switch: SwitchCompat,
        val text: TextView,
        val link: TextView,
        val legIntRow: LinearLayout,
        val legIntSwitch: SwitchCompat,
        val claimLink: TextView,
    ) : RecyclerView.ViewHolder(root)

    override fun getItemCount() = data.size

    override fun getItemViewType(position: Int) = data[position].viewType

    /**
     * Ids come from each row's stableId; RecyclerView uses them only when stable ids are turned on
     * for the adapter.
     */
    override fun getItemId(position: Int) = data[position].stableId().toLong()

    /**
     * viewType is not used here: every holder gets the same views, whatever the row type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val context = parent.context
        // 16 dp converted to pixels: at density 2.0 this is 32 px on each side and 16 px above and
        // below each row.
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        // Width 0 with weight 1 lets the text take the room left beside its switch; -2 is
        // WRAP_CONTENT, and the root's -1 is MATCH_PARENT.
        fun text() = TextView(context).apply { layoutParams = LinearLayout.LayoutParams(0, -2, 1f) }
        fun row(vararg views: View) = LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            views.forEach { addView(it) }
        }
        val title = text()
        val switch = SwitchCompat(context)
        val legIntLabel = text().apply { setText(R.string.eb_consent_partners_leg_int) }
        val legIntSwitch = SwitchCompat(context)
        val legIntRow = row(legIntLabel, legIntSwitch)
        // body gives, in order, the description text, the link and the claim link; the root stacks
        // them with the leg int row between the link and the claim link.
        val body = listOf(TextView(context), TextView(context), TextView(context))
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(-1, -2)
            setPadding(pad, pad / 2, pad, pad / 2)
            addView(row(title, switch))
            addView(body[0])
            addView(body[1])
            addView(legIntRow)
            addView(body[2])
        }
        return Holder(root, title, switch, body[0], body[1], legIntRow, legIntSwitch, body[2])
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val context = holder.root.context
        with(holder) {
            // Listeners are cleared before anything changes, so setting isChecked for the new row
            // cannot fire the previous row's listener and write a choice nobody made.
            switch.setOnCheckedChangeListener(null)
            legIntSwitch.setOnCheckedChangeListener(null)
            // A gap sets nothing but its height, so every part must start hidden, and
            // minimumHeight must be reset to 0 for a holder that last showed a gap.
            listOf(title, switch, text, link, legIntRow, claimLink).forEach { it.isVisible = false }
            root.minimumHeight = 0
        }
        fun title(value: CharSequence) = holder.title.run { text = value; isVisible = true }
        fun text(value: CharSequence) = holder.text.run { text = value; isVisible = true }
        fun link(view: TextView, textId: Int, listener: View.OnClickListener) = view.run {
            setText(textId)
            setOnClickListener(listener)
            isVisible = true
        }
        // isChecked and isEnabled are set before the listener is attached, so binding itself
        // reports no change.
        fun switch(checked: Boolean, enabled: Boolean = true, onChecked: (Boolean) -> Unit) = holder.switch.run {
            isChecked = checked
            isEnabled = enabled
            isVisible = true
            setOnCheckedChangeListener { _, value -> onChecked(value) }
        }
        val policy = R.string.eb_consent_partners_privacy_policy
        when (val item = data[position]) {
            is PartnerHeaderData -> {
                title(context.getString(item.titleId))
                // A mixed header (null) shows its switch off.
                holder.switch.isChecked = item.isSelected == true
                holder.switch.isVisible = true
                // MasterToggleListener receives the header row itself along with the view model.
                holder.switch.setOnCheckedChangeListener(MasterToggleListener(viewModel, item))
            }
            is IabPartnerHeaderData -> { title(context.getString(item.titleId)); text(context.getString(item.description.textId)) }
            is OtherPartnerHeaderData -> { title(context.getString(item.titleId)); text(context.getString(item.description.textId)) }
            is AnalyticsPartnerHeaderData -> { title(context.getString(item.titleId)); text(context.getString(item.description.textId)) }
            is GapData -> holder.root.minimumHeight = context.resources.getDimensionPixelSize(item.heightResId)
            is IabPartnerData -> {
                title(item.name)
                // The IAB switch is enabled according to isMainEnabled; the claim link is shown
                // only when the vendor has a leg int claim URL.
                switch(item.isSelected, item.isMainEnabled) { viewModel.onItemChecked(item, it) }
                link(holder.link, policy, IabPolicyClickListener(viewModel, item.vendorData))
                if (item.vendorData.legIntClaimUrl != null) {
                    link(holder.claimLink, R.string.eb_consent_partners_leg_int_claim, PartnerPolicyClickListener(viewModel, item.vendorData))
                }
            }
            is OtherPartnerData -> {
                title(item.name)
                switch(item.isSelected) { viewModel.onItemChecked(item, it) }
                link(holder.link, policy, OtherPolicyClickListener(viewModel, item))
            }
            is AnalyticsPartnerData -> {
                title(item.name)
                // An analytics partner shows its main switch only when isMainSelectable, and its
                // leg int row only for legitimate interest; both can appear, or neither.
                if (item.isMainSelectable) switch(item.isSelected, item.isMainEnabled) { viewModel.onItemChecked(item, it) }
                if (item.analyticsData.legitimateInterest) {
                    holder.legIntRow.isVisible = true
                    holder.legIntSwitch.isChecked = item.isLegIntSelected
                    holder.legIntSwitch.setOnCheckedChangeListener(AnalyticsSwitchListener(viewModel, item))
                }
                link(holder.link, policy, AnalyticsPolicyClickListener(viewModel, item.analyticsData))
            }
            is AgapPartnerData -> {
                title(item.name)
                // For an AGAP partner, isMainSelectable decides whether the switch is enabled, and
                // the link opens details rather than a policy.
                switch(item.isSelected, item.isMainSelectable) { viewModel.onItemChecked(item, it) }
                link(holder.link, R.string.eb_consent_partners_details, ShowDetailsClickListener(viewModel, item))
            }
        }
    }
}
