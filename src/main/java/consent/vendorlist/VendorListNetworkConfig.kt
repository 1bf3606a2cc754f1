package consent.vendorlist

import android.content.Context
import connection.ConnectionManager

/**
 * Passed to VendorListFetcher, which reads both fields on each fetch.
 */
class VendorListNetworkConfig(
    context: Context,
    connectionManager: ConnectionManager
) {
    val context: Context
    val connectionManager: ConnectionManager

    companion object {
        /** Set for runs and tests: the base URL that stands in for the vendors host. */
        @Volatile
        @JvmStatic
        var hostOverride: String? = System.getProperty("vendor.list.url")
    }

    init {
        this.context = context
        this.connectionManager = connectionManager
    }
}
