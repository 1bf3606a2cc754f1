/*
 * Builds one fragment per ad network and, on each consent update, passes the consent to them in
 * priority order. Where no regulation applies, networks that need no consent outside regulated
 * regions are skipped. A failure in one fragment is logged and does not stop the rest.
 */
package com.lorrafen.ads.fragmentation

import adnetwork.AdNetworkFragment
import adslog.AdsLog
import android.content.Context
import com.lorrafen.ads.Mediator
import consent2.ConsentInfo

/**
 * Creates the per-network fragments and hands each the consent that the consent facade publishes,
 * highest consent priority first. Where no regulation applies, only the networks that need consent
 * in the rest of the world get it.
 */
internal class AdNetworkFragments(context: Context, private val mediator: Mediator = Mediator.Other) {

    val fragments: List<AdNetworkFragment> = listOf(
        AdMobFragment(context), GoogleAdManagerFragment(context), AmazonFragment(context),
        ApplovinFragment(context), BidMachineFragment(context), BigoAdsFragment(context),
        ChartBoostFragment(context), FacebookFragment(context), InMobiFragment(context),
        InneractiveFragment(context), IronSourceFragment(context), MiniclipFragment(context),
        MintegralFragment(context), MolocoFragment(context), MyTargetFragment(context),
        OguryFragment(context), PubnativeFragment(context), RenlaRixFragment(context),
        TikTokFragment(context), UnityFragment(context), YahooFragment(context), YandexFragment(context)
    )

    fun onConsent(consent: ConsentInfo) {
        // CCPA is checked first, so a user under CCPA gets 2 whether or not GDPR also applies;
        // neither gives 0.
        val regulations = when {
            consent.isCcpaApplicable() -> 2
            consent.isGdprApplicable() -> 1
            else -> 0
        }
        // Priority depends on the mediator given at construction, and the stable sort keeps list
        // order for equal priorities. With regulations 0, a fragment without needConsentInRoW gets
        // no consumer call.
        fragments.sortedByDescending { it.determineConsentPriority(mediator) }
            .filter { regulations != 0 || it.needConsentInRoW }
            .forEach { fragment ->
                runCatching {
                    // The IAB consumer gets the whole consent; the boolean one gets this network's
                    // own allowance, looked up by networkName, plus the regulation code.
                    fragment.iabConsentConsumer?.invoke(consent)
                    fragment.boolConsentConsumer?.invoke(consent.isNetworkAllowed(fragment.adNetwork.networkName), regulations)
                }.onFailure { AdsLog.logger.logger.warning("${fragment.adNetwork} consent failed: $it") }
            }
    }

    /**
     * Fragments without a testing hook are passed over.
     */
    fun enableTesting(enabled: Boolean) = fragments.forEach { it.enableTesting?.invoke(enabled) }
}
