package consent.vendorlist

import android.content.Context
import network.ConnectionManager

/**
 * Passed to VendorListFetcher, which reads both fields on each fetch.
 */
class VendorListNetworkConfig(
    context: Context,
    connectionManager: ConnectionManager
) {
    val context: Context
    val connectionManager: ConnectionManager

    init {
        this.context = context
        this.connectionManager = connectionManager
    }
}
