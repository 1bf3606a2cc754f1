/*
 * Three checks of mediation-SDK pieces. ConnectionInfoBuilder is given a VPN transport on the
 * active network and must keep the connection type it was given, report VPN as enabled and proxy
 * as disabled. SyncResponseMapper must map a response through the function it was given. A
 * BidMachineAd with two process callbacks must send each click, impression and close event to both
 * callbacks in the order they were registered.
 */
package sdk

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.explorestack.protobuf.adcom.ConnectionStatus
import com.explorestack.protobuf.adcom.ConnectionType
import io.bidmachine.AdProcessCallback
import io.bidmachine.BidMachineAd
import io.bidmachine.ConnectionInfoBuilder
import io.bidmachine.SyncResponseMapper
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The mediation SDK's connection info for bid requests, its ad callback executors, and the response mapper of the consent sync. */
@RunWith(RobolectricTestRunner::class)
class BidMachinePiecesTest {

    @Test
    fun connectionReportsVpnAndProxyStatus() {
        val context = RuntimeEnvironment.getApplication()
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        // Only the VPN transport is added and no proxy is set, which is why the proxy status is
        // expected to be disabled.
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_VPN)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val connection = ConnectionInfoBuilder.buildConnection(context, ConnectionType.CONNECTION_TYPE_WIFI)
        assertEquals(ConnectionType.CONNECTION_TYPE_WIFI, connection.type)
        assertEquals(ConnectionStatus.CONNECTION_STATUS_ENABLED, connection.vpn)
        assertEquals(ConnectionStatus.CONNECTION_STATUS_DISABLED, connection.proxy)
    }

    @Test
    fun syncResponseIsMappedThroughTheGivenFunction() {
        val toMap: (Any?) -> Any? = { mapOf("status" to it) }
        // The given function wraps the value, so 200 becomes a map with 200 under "status".
        assertEquals(mapOf("status" to 200), Single.just(200).map(SyncResponseMapper(toMap, 2)).blockingGet())
    }

    @Test
    fun adEventsRunOnEveryProcessCallback() {
        val events = mutableListOf<String>()
        val ad = BidMachineAd()
        // Callbacks "a" and "b" are added in that order, and each records the event it receives
        // under its own name.
        for (name in listOf("a", "b")) ad.processCallbacks += object : AdProcessCallback {
            override fun processClicked() { events += "$name clicked" }
            override fun processClosed() { events += "$name closed" }
            override fun processVisibilityTrackerImpression() { events += "$name impression" }
        }
        ad.onClicked()
        // onImpression reaches the callbacks through processVisibilityTrackerImpression.
        ad.onImpression()
        ad.onClosed()
        // Each event runs on both callbacks before the next event starts.
        assertEquals(listOf("a clicked", "b clicked", "a impression", "b impression", "a closed", "b closed"), events)
    }
}
