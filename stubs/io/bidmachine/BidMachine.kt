package io.bidmachine

import android.content.Context
import io.bidmachine.protobuf.RequestTokenPayload
import org.json.JSONArray

/**
 * Stand-in for the BidMachine SDK (its AAR is not in the build): the members the ads area calls; it keeps what it is told.
 * As the host of the SDK's own network loader and bid-token manager, it registers the networks of a JSON array
 * through [NetworkConfigLoader] and makes bid tokens through [BidTokenManager].
 */
object BidMachine {
    @JvmStatic var loggingEnabled = false; private set
    var testMode = false; private set
    @JvmStatic fun setLoggingEnabled(value: Boolean) { loggingEnabled = value }
    @JvmStatic fun setTestMode(value: Boolean) { testMode = value }

    /** The log line of a network SDK's logging switch. */
    @JvmStatic fun buildLogMessage(sdkName: String, enabled: Boolean) = "$sdkName logging ${if (enabled) "enabled" else "disabled"}"

    @JvmStatic fun registerNetworks(context: Context, json: String) {
        val networks = JSONArray(json)
        for (i in 0 until networks.length()) {
            NetworkConfigLoader.loadNetworkConfig(context, networks.getJSONObject(i))?.let(NetworkRegistry::registerNetwork)
        }
    }

    /** The token payload for a placement: the networks' ad units and the token id, or empty when no network offers one. */
    @JvmStatic fun getBidToken(context: Context, config: AdPlacementConfig): RequestTokenPayload {
        val payload = RequestTokenPayload.newBuilder()
        BidTokenManager.createBidToken(context, payload, config)
        return payload.build()
    }
}
