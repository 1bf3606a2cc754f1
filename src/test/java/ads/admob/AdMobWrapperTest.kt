/*
 * Checks that AdMobWrapperImpl reports ADMOB to its start callback only after the main looper
 * runs, and that starting ends with the app muted. Before starting its own wrapper, the test
 * settles and resets what the program's own start did, and unmutes the app, so both checks begin
 * from a known state.
 */
package ads.admob

import android.os.Looper
import com.google.android.gms.ads.MobileAds
import com.lorrafen.ads.AdNetwork
import modules.Modules
import netinit.NetworkInitRegistry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import s7.AdMobConfig

@RunWith(RobolectricTestRunner::class)
class AdMobWrapperTest {

    @After
    fun tearDown() = NetworkInitRegistry.reset()

    @Test
    fun initializeReportsBackThenMutesTheApp() {
        assertEquals(AdNetwork.ADMOB, Modules.adMob.adNetwork) // the program starts its own
        shadowOf(Looper.getMainLooper()).idle()
        // This clears the registration left by the program's own start, so the registry check
        // below sees only this wrapper.
        NetworkInitRegistry.reset()
        MobileAds.setAppMuted(false)
        val started = mutableListOf<AdNetwork>()
        // The second lambda records which networks report as started.
        val wrapper = AdMobWrapperImpl(AdMobConfig(), { a, _ -> a }, { network, _ -> started += network })
        wrapper.start(RuntimeEnvironment.getApplication())
        // Right after start returns, before the looper has run, ADMOB is not yet registered as
        // initialized.
        assertFalse(AdNetwork.ADMOB in NetworkInitRegistry.initializedNetworks)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(AdNetwork.ADMOB), started)
        val end = System.currentTimeMillis() + 5000
        // Muting can happen after the start callback, so this polls for up to 5 s, idling the main
        // looper on each pass.
        while (!MobileAds.isAppMuted && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(MobileAds.isAppMuted)
        // getAdapter returns the same instance on repeated calls.
        assertSame(wrapper.getAdapter(), wrapper.getAdapter())
    }
}
