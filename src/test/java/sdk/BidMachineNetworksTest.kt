/*
 * Registers networks from a JSON config through BidMachine.registerNetworks and checks what
 * NetworkRegistry holds. It then requests bid tokens and checks that the banner token carries the
 * registered ad unit. Once the main looper is advanced past its lifetime, the token must be gone
 * from BidTokenManager and its request destroyed. The @After hook clears the registry, the asset
 * cache and the token map, all three static, so later tests start empty.
 */
package sdk

import io.bidmachine.AdFormat
import io.bidmachine.AdPlacementConfig
import io.bidmachine.AdRequest
import io.bidmachine.BidMachine
import io.bidmachine.BidTokenManager
import io.bidmachine.NetworkAssetLoader
import io.bidmachine.NetworkRegistry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The SDK registers the networks of its JSON config (NetworkConfigLoader) and puts their ad units in bid tokens (BidTokenManager). */
@RunWith(RobolectricTestRunner::class)
class BidMachineNetworksTest {

    @After
    fun reset() {
        NetworkRegistry.clear()
        NetworkAssetLoader.cache.clear()
        BidTokenManager.tokens.clear()
    }

    @Test
    fun registeredNetworkAdUnitsGoIntoABidTokenUntilItExpires() {
        val context = RuntimeEnvironment.getApplication()
        // Two entries: gam_dynamic with an app key, a banner unit and a video unit that has no
        // unit_id, and "nowhere" with no units. Only gam_dynamic is registered.
        BidMachine.registerNetworks(context, """[
            {"network": "gam_dynamic", "app_key": "k1", "ad_units": [{"format": "banner", "unit_id": "u1"}, {"format": "video"}]},
            {"network": "nowhere", "ad_units": []}]""")
        val network = NetworkRegistry.getNetworks().single()
        // The app key goes into the network config. Only the banner unit reaches the mediation
        // configs, because the video unit has no unit_id.
        assertEquals(mapOf("app_key" to "k1"), network.networkConfig)
        assertEquals(mapOf(AdFormat.BANNER to mapOf("unit_id" to "u1")), network.mediationConfigs)

        // The banner token names the bidder and carries the unit's custom parameters. It is stored
        // under its hash so that its request can be read back later.
        val payload = BidMachine.getBidToken(context, AdPlacementConfig(AdFormat.BANNER))
        val unit = payload.placement.hbPlacement.adUnitsList.single()
        assertEquals("gam_dynamic" to mapOf("unit_id" to "u1"), unit.bidder to unit.customParamsMap)
        val token = BidTokenManager.tokens.getValue(payload.tokenHashValue)
        // No registered unit has the rewarded format, so that token has no placement.
        assertFalse(BidMachine.getBidToken(context, AdPlacementConfig(AdFormat.REWARDED)).hasPlacement())

        // Running the main looper 300 s ahead expires the token, which removes it from the map and
        // destroys its AdRequest; the request is read from the token's private field.
        ShadowLooper.idleMainLooper(300, TimeUnit.SECONDS)
        assertTrue(BidTokenManager.tokens.isEmpty())
        val request = token.javaClass.getDeclaredField("adRequest").apply { isAccessible = true }.get(token) as AdRequest<*, *, *>
        assertTrue(request.isDestroyed)
    }
}
