/*
 * Provides one shared logger for the billing module, exposed as a static field for Java callers.
 */
package billing

import logging.AndroidLogger

class BillingLogger(moduleName: String, loggerName: String) : AndroidLogger(moduleName, loggerName) {

    companion object {

        @JvmField
        val logger = BillingLogger("BillingModule", "com.lorrafen.billing")
    }
}
