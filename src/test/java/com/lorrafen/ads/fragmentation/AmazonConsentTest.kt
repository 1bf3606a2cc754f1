/*
 * Checks that the fragment Modules builds for Amazon carries an AmazonIabConsentConsumer as its
 * consent hook, and that calling the hook with a consent that answers yes to everything returns
 * Unit.
 */
package com.lorrafen.ads.fragmentation

import androidx.compose.foundation.text.input.internal.AmazonIabConsentConsumer
import consent2.ConsentInfo
import modules.Modules
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import region.RegionState

@RunWith(RobolectricTestRunner::class)
class AmazonConsentTest {

    private object Consent : ConsentInfo {
        override val tcfString: String? = "TCF"
        override val ccpaString: String? = "1YYN"
        override fun isCcpaApplicable() = true
        override fun isGdprApplicable() = true
        override fun isNetworkAllowed(networkName: String) = true
        override fun isAdsAllowed(networkName: String) = true
        override val region = RegionState.UNKNOWN
    }

    @Test
    fun programHandsAmazonConsentToTheMergedHook() {
        // Amazon reads the IAB strings itself: the hook takes the consent and passes nothing on.
        val hook = Modules.adNetworks.fragments.single { it is AmazonFragment }.iabConsentConsumer!!
        assertTrue(hook is AmazonIabConsentConsumer)
        // The unchecked cast to Function1 lets the test call the hook directly with the consent.
        assertEquals(Unit, (hook as Function1<Any?, Any?>)(Consent))
    }
}
