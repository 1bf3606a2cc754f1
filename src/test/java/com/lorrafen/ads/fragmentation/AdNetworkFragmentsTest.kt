/*
 * Tests the per-network fragments that Modules builds. It checks how many distinct networks there
 * are, how one consent becomes each SDK's privacy settings, and that settings wait until
 * NetworkInitRegistry marks their network initialized. Consent gives fixed answers and allows a
 * network only when its name is in the given set. Chartboost.consents and the registry are shared
 * static state, so they are cleared around each test.
 */
package com.lorrafen.ads.fragmentation

import adparams.AdMobParams
import com.amazon.device.ads.AdRegistration
import com.applovin.sdk.AppLovinPrivacySettings
import com.chartboost.sdk.Chartboost
import com.chartboost.sdk.privacy.model.CCPA
import com.chartboost.sdk.privacy.model.GDPR
import com.facebook.ads.AdSettings
import com.fyber.inneractive.sdk.external.InneractiveAdManager
import com.lorrafen.ads.AdNetwork
import consent2.ConsentInfo
import modules.Modules
import netinit.NetworkInitRegistry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import region.RegionState

@RunWith(RobolectricTestRunner::class)
class AdNetworkFragmentsTest {

    private class Consent(
        val gdpr: Boolean, val ccpa: Boolean, val allowed: Set<String>,
        override val tcfString: String? = "TCF", override val ccpaString: String? = "1YYN"
    ) : ConsentInfo {
        override fun isCcpaApplicable() = ccpa
        override fun isGdprApplicable() = gdpr
        override fun isNetworkAllowed(networkName: String) = networkName in allowed
        override fun isAdsAllowed(networkName: String) = true
        override val region = RegionState.UNKNOWN
    }

    /**
     * A getter, so every use reads Modules.adNetworks again.
     */
    private val networks get() = Modules.adNetworks

    @Before
    fun setUp() = Chartboost.consents.clear()

    @After
    fun tearDown() {
        NetworkInitRegistry.reset()
        Chartboost.consents.clear()
    }

    /**
     * Polls every 10 ms for up to 5 s. The final assertTrue checks once more, so a timeout fails
     * the test.
     */
    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!check() && System.currentTimeMillis() < end) Thread.sleep(10)
        assertTrue(check())
    }

    @Test
    fun programCreatesEveryNetworkAndHandsItConsent() {
        // Mapped to a set, so two fragments for the same network count once.
        assertEquals(22, networks.fragments.map { it.adNetwork }.toSet().size)
        // GDPR applies and only AdMob is allowed.
        networks.onConsent(Consent(gdpr = true, ccpa = false, allowed = setOf("AdMob")))
        assertEquals("0", AdMobParams.bundle.getString("npa"))
        assertEquals("1YYN", AdMobParams.bundle.getString("IABUSPrivacy_String"))
        // Chartboost is not in the allowed set, so under GDPR it gets NON_BEHAVIORAL.
        assertEquals(GDPR.GDPR_CONSENT.NON_BEHAVIORAL, Chartboost.consents["gdpr"])
    }

    @Test
    fun iabConsentMapsCcpaOptOutToLimitedDataUse() {
        val facebook = FacebookFragment(RuntimeEnvironment.getApplication())
        // Under CCPA with Facebook not allowed, the options become LDU. Once Facebook is allowed
        // they are empty, and under GDPR alone they are empty too.
        facebook.iabConsentConsumer(Consent(gdpr = false, ccpa = true, allowed = emptySet()))
        assertEquals(listOf("LDU"), AdSettings.dataProcessingOptions)
        facebook.iabConsentConsumer(Consent(gdpr = false, ccpa = true, allowed = setOf("Facebook")))
        assertEquals(emptyList<String>(), AdSettings.dataProcessingOptions)
        facebook.iabConsentConsumer(Consent(gdpr = true, ccpa = false, allowed = emptySet()))
        assertEquals(emptyList<String>(), AdSettings.dataProcessingOptions)
    }

    @Test
    fun boolConsentGoesByRegulationAndRestOfWorldOnlyWhereNeeded() {
        // With Chartboost allowed under both laws, it gets BEHAVIORAL and OPT_IN_SALE.
        networks.onConsent(Consent(gdpr = true, ccpa = true, allowed = setOf("Chartboost")))
        assertEquals(GDPR.GDPR_CONSENT.BEHAVIORAL, Chartboost.consents["gdpr"])
        assertEquals(CCPA.CCPA_CONSENT.OPT_IN_SALE, Chartboost.consents["us_privacy"])
        Chartboost.consents.clear()
        // With neither law applying, Chartboost is given nothing, while AppLovin still gets no
        // consent and do-not-sell set.
        networks.onConsent(Consent(gdpr = false, ccpa = false, allowed = emptySet()))
        assertTrue(Chartboost.consents.isEmpty())
        assertEquals(false, AppLovinPrivacySettings.hasUserConsent(RuntimeEnvironment.getApplication()))
        assertEquals(true, AppLovinPrivacySettings.isDoNotSell(RuntimeEnvironment.getApplication()))
    }

    @Test
    fun networksWaitForTheirInit() {
        // The program's own Inneractive fragment applies the consent it holds at its first init.
        NetworkInitRegistry.markInitialized(AdNetwork.Inneractive)
        // The pause gives that first-init apply time to run before reset returns every network to
        // uninitialized for the fragments built below.
        Thread.sleep(200)
        NetworkInitRegistry.reset()
        val context = RuntimeEnvironment.getApplication()
        val inneractive = InneractiveFragment(context)
        // Before its network's init, the fragment takes the consent but neither applies it nor
        // counts as initialized.
        inneractive.iabConsentConsumer(Consent(gdpr = true, ccpa = false, allowed = setOf("Inneractive"), tcfString = "T2"))
        assertFalse(inneractive.isInitialized)
        assertFalse(InneractiveAdManager.gdprConsentString == "T2")
        val amazon = AmazonFragment(context)
        // The testing switch waits for the init as well.
        amazon.enableTesting(true)
        Thread.sleep(50)
        assertFalse(AdRegistration.testing)
        NetworkInitRegistry.markInitialized(AdNetwork.Inneractive)
        NetworkInitRegistry.markInitialized(AdNetwork.Amazon)
        // Once both networks are marked, the held consent and testing flags are applied on another
        // thread, so the test waits for them.
        waitFor { InneractiveAdManager.gdprConsentString == "T2" && AdRegistration.testing && AdRegistration.logging }
        assertEquals(true, InneractiveAdManager.gdprConsent)
        // After init, a later call to turn testing off also gets through.
        amazon.enableTesting(false)
        waitFor { !AdRegistration.testing }
    }
}
