/*
 * Tests MfxAdRepository against the RenlaRix singleton. A load made before initialize only queues
 * its controller and answers nothing. After initialize, each load answers exactly once, through
 * either the ad callback or the error callback. RenlaRix and AdService.offeredAdMarkup are static,
 * so reset clears both after every test.
 */
package sdk

import com.renlarix.sdk.AdController
import com.renlarix.sdk.AdService
import com.renlarix.sdk.MfxAdRepository
import com.renlarix.sdk.RenlaRix
import com.renlarix.sdk.internal.BasePlacement
import com.renlarix.sdk.internal.RtbPlacement
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The ad repository of a placement: queued before SDK init, else one load with exactly one answer. */
@RunWith(RobolectricTestRunner::class)
class MfxAdRepositoryTest {

    private val answers = mutableListOf<String>()

    @After
    fun reset() {
        RenlaRix.reset()
        AdService.offeredAdMarkup = null
    }

    /**
     * Both callbacks append to the shared answers list, so a load that answers twice or never
     * shows up in its length.
     */
    private fun load(controller: AdController, placement: String) =
        MfxAdRepository(controller, placement).loadAd({ answers += "ad ${it.adMarkup}" }, { answers += "error $it" })

    @Test
    fun loadBeforeInitIsQueued() {
        val controller = AdController()
        load(controller, "p1")
        assertEquals(listOf(controller), RenlaRix.getQueuedRequests())
        assertEquals(emptyList<String>(), answers)
    }

    @Test
    fun loadAnswersOnceWithProtocolOfPlacement() {
        RenlaRix.initialize(listOf(RtbPlacement("rtb"), BasePlacement("http")))
        val rtb = AdController()
        // Markup is offered only during the rtb load. The http load therefore takes the error path
        // with 204.
        AdService.offeredAdMarkup = "<vast/>"
        load(rtb, "rtb")
        AdService.offeredAdMarkup = null
        val http = AdController()
        load(http, "http")
        // Only the rtb controller is asserted to have its test mode locked.
        assertTrue(rtb.isTestModeLocked)
        // The protocol in the lifecycle event follows the placement's class: openrtb for
        // RtbPlacement and http for BasePlacement.
        assertEquals(listOf("AD_DATA_LOAD_STARTED {protocol=openrtb}"), rtb.lifecycleEvents)
        assertEquals(listOf("AD_DATA_LOAD_STARTED {protocol=http}"), http.lifecycleEvents)
        assertEquals(listOf("ad <vast/>", "error 204"), answers)
    }
}
