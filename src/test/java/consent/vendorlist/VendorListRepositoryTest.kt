package consent.vendorlist

import agate.AgateStateRepository
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import connection.ConnectionManager
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import region.Region
import region.RegionDetector
import remote.ConsentServer
import server.ConsentBackendStandIn
import storage.PreferenceStore

/** VendorListRepository as the consent component builds it, against the vendors host's stand-in. */
@RunWith(RobolectricTestRunner::class)
class VendorListRepositoryTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val store = PreferenceStore(app, "consent")
    private val server = ConsentBackendStandIn()
    /**
     * The detector uses the same store, so region changes made in a test reach the repository.
     */
    private val region = RegionDetector(store, ConsentServer(ConnectionManager.get(app)))

    @Before
    fun setUp() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Robolectric's active network gets internet capability, so the device counts as online.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        VendorListNetworkConfig.hostOverride = server.baseUrl
    }

    @After
    fun tearDown() {
        server.close()
        VendorListNetworkConfig.hostOverride = System.getProperty("vendor.list.url")
    }

    private fun repository() =
        createVendorListRepository(app, ConnectionManager.get(app), store, region, AgateStateRepository(store))

    /**
     * This is a prefix match, so requests with ?v= appended count too.
     */
    private fun fetches() = server.received.filter { it.request.startsWith("GET /api/v3/vendor_list") }

    private fun savedLanguage() = VendorListPreferences(app).getLanguage().get()

    @Test
    fun fetchSavesTheListThenServesItFromTheCache() {
        val repo = repository()
        repo.vendorListSource.value.blockingAwait() // the start's embedded save, so it can't land after the fetch
        val list = repo.getVendorList(true, false, 5_000L, false).blockingGet()

        assertEquals(1, list.version)
        assertEquals(listOf(1, 2), list.vendors.map { it.id })
        val request = fetches().last()
        assertEquals("GET /api/v3/vendor_list", request.request)
        // The request carries the locale as accept-language, plus fixed module version and type
        // headers.
        assertEquals("en-US", request.headers["accept-language"])
        assertEquals("5.23.0", request.headers["x-easy-module-ver"])
        assertEquals("streamA", request.headers["x-easy-module-type"])
        assertEquals(server.vendorListText(), File(app.filesDir, "vendor_list.json").readText())
        assertEquals("en-US", savedLanguage())
        assertTrue(repo.isUpToDate())

        server.close()
        val count = fetches().size
        // With the host closed, these arguments return the cached list, equal to the fetched one,
        // without a new request.
        assertEquals(list, repo.getVendorList(false, false, 5_000L, true).blockingGet())
        assertEquals(count, fetches().size)
    }

    @Test
    fun failedFetchFallsBackToTheEmbeddedList() {
        server.close()
        val repo = repository()
        // The fetch fails, so the list comes from the embedded copy: version 1, spec 3, two
        // vendors, saved as "en".
        val list = repo.getVendorList(true, false, 5_000L, false).blockingGet()

        assertEquals(1, list.version)
        assertEquals(3, list.specVersion)
        assertEquals("en", savedLanguage())
        assertEquals(2, repo.vendorsCountFlow.blockingFirst())
        assertTrue(repo.isCachedVersionUsable())
    }

    @Test
    fun switchIntoTheEuRefreshes() {
        region.regionPreference.set(Region.OTHER)
        repository()
        // Outside the EU, no fetch happens within half a second.
        Thread.sleep(500)
        assertEquals(0, fetches().size)

        // Switching the stored region to EU starts exactly one fetch, awaited for up to five
        // seconds.
        region.regionPreference.set(Region.EU)
        val deadline = System.currentTimeMillis() + 5_000
        while (fetches().isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(1, fetches().size)
    }

    /**
     * Waits up to five seconds for the count, then 200 ms more, so that an extra fetch would show
     * before the exact count is checked.
     */
    private fun awaitFetches(count: Int) {
        val deadline = System.currentTimeMillis() + 5_000
        while (fetches().size < count && System.currentTimeMillis() < deadline) Thread.sleep(20)
        Thread.sleep(200)
        assertEquals(count, fetches().size)
    }

    @Test
    fun localeChangeAndNewServerVersionRefresh() {
        region.regionPreference.set(Region.EU)
        val repo = repository()
        awaitFetches(1) // the start: the stored embedded list is in another language

        RuntimeEnvironment.setQualifiers("fr-rFR")
        // idle() delivers the broadcast on the main looper; the refresh then asks in fr-FR and
        // saves that language.
        app.sendBroadcast(Intent(Intent.ACTION_LOCALE_CHANGED))
        shadowOf(Looper.getMainLooper()).idle()
        awaitFetches(2)
        assertEquals("fr-FR", fetches().last().headers["accept-language"])
        assertEquals("fr-FR", savedLanguage())

        val required = (repo.settings as VendorListPreferences).requiredVersion
        required.set(-1) // no version asked: no refresh
        awaitFetches(2)
        // Asking for version 2 fetches again, with ?v=2 appended.
        required.set(2)
        awaitFetches(3)
        assertEquals("GET /api/v3/vendor_list?v=2", fetches().last().request)
        // Puts the locale back to en-US for the tests that follow.
        RuntimeEnvironment.setQualifiers("en-rUS")
    }
}
