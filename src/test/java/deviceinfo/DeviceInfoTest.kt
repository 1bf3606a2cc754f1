/*
 * Builds the consent component and checks the device info that its sync manager posts. The test
 * first polls for up to 5 s until the install, ad and user ids have been filled in asynchronously.
 * It then expects the install id to be the "instance_id" stored in the "identity" preferences, and
 * empty ad and user ids. It also expects limitAdTracking to be false and a User-Agent header that
 * joins a fixed prefix, Build.DEVICE and Build.VERSION.RELEASE with no separators.
 */
package deviceinfo

import android.app.Application
import android.os.Build
import androidx.test.core.app.ApplicationProvider
import connection.ConnectionManager
import di.ConsentComponent
import identification.IdentificationManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import partner.PartnerRegistry
import storage.PreferenceStore
import tracking.ActivityTracker

/** The device info that the consent sync posts, as di.ConsentComponent builds it over the identity store. */
@RunWith(RobolectricTestRunner::class)
class DeviceInfoTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun deviceInfoTakesTheIdsAndBuildsTheUserAgent() {
        val c = ConsentComponent(app, ConnectionManager.get(app), PreferenceStore(app, "consent"), ActivityTracker(app), PartnerRegistry(), IdentificationManager(app))
        val info = c.syncManager.deviceInfo
        val deadline = System.currentTimeMillis() + 5_000
        while ((info.installId == null || info.adId == null || info.userId == null) && System.currentTimeMillis() < deadline) Thread.sleep(20)

        assertEquals(app.getSharedPreferences("identity", 0).getString("instance_id", null), info.installId)
        assertEquals("", info.adId)
        assertEquals("", info.userId)
        assertEquals(false, info.limitAdTracking)
        assertEquals(mapOf("User-Agent" to "Number Puzzle${Build.DEVICE}${Build.VERSION.RELEASE}"), info.lazyHeaders.value)
    }
}
