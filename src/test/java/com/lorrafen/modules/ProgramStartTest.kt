package com.lorrafen.modules

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.net.NetworkCapabilities
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import android.os.Looper
import android.view.View
import adparams.AdMobParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.applovin.sdk.AppLovinPrivacySettings
import com.chartboost.sdk.Chartboost
import com.chartboost.sdk.privacy.model.GDPR
import com.lorrafen.consent2.ui.consentrequest.ads.AdsConsentFragment
import com.unity3d.ads.metadata.MetaData
import java.io.File
import region.Region
import consent.vendorlist.VendorListNetworkConfig
import remote.ConsentServer
import server.ConsentBackendStandIn
import terms.TermsFragment
import com.lorrafen.number.puzzle.game.App
import com.lorrafen.number.puzzle.game.LauncherActivity
import com.lorrafen.number.puzzle.game.R
import org.robolectric.Robolectric
import modules.Modules
import modules.ProgramSingletons
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowConnectivityManager
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowProcess
import startup.StartupInitializer

/**
 * The program's start as the host runs it: the provider, then the Application from the manifest, against the
 * consent servers' stand-in (region EU). Run alone (see README) it prints what happened.
 */
@RunWith(RobolectricTestRunner::class)
class ProgramStartTest {

    companion object {
        private lateinit var consentServers: ConsentBackendStandIn

        /** Before the Application starts: the stand-in, and the program's consent hosts pointed at it. */
        @BeforeClass
        @JvmStatic
        fun startConsentServers() {
            consentServers = ConsentBackendStandIn(region = "EU")
            goOnline()
            System.setProperty("consent.server.url", consentServers.baseUrl)
            System.setProperty("vendor.list.url", consentServers.baseUrl)
            // After other test classes the hosts were read already.
            ConsentServer.baseUrl = consentServers.baseUrl
            VendorListNetworkConfig.hostOverride = consentServers.baseUrl
        }

        /** The device online: Robolectric's networks (ids 0 and 1) have no internet capability of their own. */
        private fun goOnline() {
            val internet = ShadowNetworkCapabilities.newInstance()
                .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
            for (id in 0..1) ShadowConnectivityManager().setNetworkCapabilities(ShadowNetwork.newInstance(id), internet)
        }

        @AfterClass
        @JvmStatic
        fun stopConsentServers() {
            consentServers.close()
            System.setProperty("consent.server.url", "http://127.0.0.1:9")
            System.setProperty("vendor.list.url", "http://127.0.0.1:9")
            ConsentServer.baseUrl = "http://127.0.0.1:9"
            VendorListNetworkConfig.hostOverride = "http://127.0.0.1:9"
        }
    }

    /**
     * After other test classes the program's singletons still hold an earlier Application and hosts: they are built
     * again for this one. The ad networks' stand-ins forget what they were told.
     */
    @Before
    fun startForThisApplication() {
        AdMobParams.bundle.clear()
        Chartboost.consents.clear()
        MetaData.committed.clear()
        val app = ApplicationProvider.getApplicationContext<Application>()
        if (ProgramSingletons.builtFor(app)) return
        ProgramSingletons.forget()
        Modules.initialize(app)
    }

    @Test
    fun hostStartsProviderAndApplicationFromManifest() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        val provider = app.contentResolver
            .acquireContentProviderClient("com.lorrafen.number.puzzle.game.modulesinitializer")
        println("Application: ${app.javaClass.name}, process ${app.applicationInfo.processName}")
        println("Provider ModulesInitializer installed: ${provider != null}; Modules initialized: ${Modules.isInitialized}")
        println("StartupInitializer ran with: ${StartupInitializer.application?.javaClass?.name}")

        assertTrue(app is App)
        assertSame(app, StartupInitializer.application)
        assertTrue(Modules.isInitialized)
        // The provider serves no data.
        provider!!.use {
            assertNull(it.query(Uri.parse("content://com.lorrafen.number.puzzle.game.modulesinitializer"), null, null, null, null))
        }

        // The launcher: the consent pages over the splash; accepting both starts the game.
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val pages = mutableListOf<String>()
        for (next in listOf(TermsFragment::class.java, AdsConsentFragment::class.java)) {
            waitFor { next.isInstance(page(launcher)) }
            pages += next.simpleName
            launcher.findViewById<View>(R.id.positiveAction)!!.performClick()
        }
        waitFor { launcher.isFinishing }
        val engine = consent2.ConsentManager.FACTORY.getInstance(app).manager
        println("Region: ${engine.regionManager.getRegion()}; vendor list version ${engine.vendorListRepository.getStoredVersion()}")
        println("Launcher ${launcher.javaClass.name} showed ${pages.joinToString(" then ")}, then started " +
            shadowOf(launcher).nextStartedActivity.component?.className)

        val told = { mapOf(
            "AdMob npa" to AdMobParams.bundle.getString("npa"),
            "AppLovin consent" to AppLovinPrivacySettings.hasUserConsent(app),
            "Chartboost gdpr" to Chartboost.consents["gdpr"],
            "Unity gdpr.consent" to MetaData.committed["gdpr.consent"],
        ) }
        waitFor { told()["AdMob npa"] == "0" }
        println("The ad networks were told: ${told()}")
        assertEquals(Region.EU, engine.regionManager.getRegion())
        assertTrue(consentServers.received.any { it.request.startsWith("GET /api/v3/vendor_list") })
        assertEquals(consentServers.vendorListText(), File(app.filesDir, "vendor_list.json").readText())
        assertEquals(mapOf("AdMob npa" to "0", "AppLovin consent" to true, "Chartboost gdpr" to GDPR.GDPR_CONSENT.BEHAVIORAL,
            "Unity gdpr.consent" to true), told())
    }

    private fun page(activity: FragmentActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.eb_consent_fragment_container)

    /** The engine and the start delay work on other threads: lets them run and the main looper catch up. */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}

/** An Application that counts initApplication calls, in place of the manifest's. */
class RecordingApplication : MultiProcessApplication() {
    var initCalls = 0
    override fun initApplication() {
        initCalls++
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = RecordingApplication::class)
class MultiProcessApplicationTest {

    private lateinit var app: RecordingApplication

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        forgetProcessCheck()
        app.initCalls = 0
    }

    // checkMainProcess decides once per process; each case (and the next test's Application) starts afresh.
    @After
    fun forgetProcessCheck() {
        MultiProcessApplication::class.java.getDeclaredField("isMainProcess").apply { isAccessible = true }
            .let { (it.get(null) as java.util.concurrent.atomic.AtomicInteger).set(0) }
    }

    @Test
    fun mainProcessRunsStartupAndInitApplication() {
        app.onCreate()

        assertEquals(1, app.initCalls)
        assertSame(app, StartupInitializer.application)
    }

    @Test
    fun otherProcessRunsNeither() {
        ShadowApplication.setProcessName("${app.packageName}:remote")
        StartupInitializer.init(ApplicationProvider.getApplicationContext())

        app.onCreate()

        assertEquals(0, app.initCalls)
        assertFalse(MultiProcessApplication.checkMainProcess(app))
    }

    @Test
    fun emptyNameCountsAsUnknownAndTheNextResolverDecides() {
        // Application.getProcessName() gives nothing, /proc has no such pid: the running processes decide.
        ShadowApplication.setProcessName("")
        ShadowProcess.setPid(Int.MAX_VALUE)
        val info = ActivityManager.RunningAppProcessInfo(app.packageName, Int.MAX_VALUE, null)
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(info))

        app.onCreate()

        assertEquals(1, app.initCalls)
    }
}
