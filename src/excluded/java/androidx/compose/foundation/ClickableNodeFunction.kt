/*
 * Adapts two unrelated operations to one single-argument function, with the branch picked by kind.
 * Kind 0 hands the captured value and a traversable node to ClickableKt.a. Any other kind tests a
 * campaign against a composite filter.
 */
package androidx.compose.foundation

import androidx.compose.ui.node.TraversableNode
import campaign.Campaign
import campaignfilter.CampaignFilter
import compositefilter.CompositeCampaignFilter
import kotlin.jvm.internal.p0_2

class ClickableNodeFunction(
    @JvmField val captured: Any?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> ClickableKt.a(captured as p0_2, input as TraversableNode)
        else -> {
            // An empty filter list lets every campaign pass, because all on an empty iterable
            // returns true.
            val filter = captured as CompositeCampaignFilter
            val campaign = input as Campaign
            // The campaign passes only if every filter accepts it
            (filter.filters as Iterable<CampaignFilter>).all { it.accepts(campaign) }
        }
    }
}
