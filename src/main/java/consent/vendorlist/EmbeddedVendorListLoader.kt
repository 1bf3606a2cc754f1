/*
 * Reads two bundled assets on each call: a vendor count, pushed into the repository's
 * vendorsCountFlow only when positive, and the vendor list JSON, returned as a string. A failure
 * reading or parsing the count is only logged and does not stop the JSON load. A failure opening
 * or reading the JSON asset propagates out of call().
 */
package consent.vendorlist

import logging.ConsentLog
import java.util.concurrent.Callable
import java.util.logging.Level
import utils.readAsString

/**
 * [Callable] that loads the embedded vendor list from app assets.
 */
class EmbeddedVendorListLoader(
    inner: VendorListRepository
) : Callable<Any> {
    private val outer = inner
    override fun call(): Any {
        val repo = outer
        val context = repo.context

        // Load embedded vendors count
        try {
            val countStream = context.assets.open("embedded_vendor_list_count")
            val countStr = countStream.readAsString()
            // Text "12" yields 12. Any other text, including text with surrounding whitespace,
            // makes parseInt throw, and the catch below logs it at SEVERE.
            val vendorCount = Integer.parseInt(countStr)
            if (vendorCount > 0) {
                val LOG_TAG = "[VendorList]"
                val logger = ConsentLog
                if (logger.enabled) {
                    logger.delegate.log(Level.FINE, "$LOG_TAG vendors count loaded: $vendorCount")
                }
                repo.vendorsCountFlow.onNext(vendorCount)
            }
        } catch (error: Throwable) {
            val LOG_TAG = "[VendorList]"
            val logger = ConsentLog
            if (logger.enabled) {
                logger.delegate.log(Level.SEVERE, "$LOG_TAG failed to read embedded vendors count", error)
            }
        }

        val LOG_TAG = "[VendorList]"
        val logger = ConsentLog
        if (logger.enabled) {
            logger.delegate.log(Level.FINE, "$LOG_TAG Loading stored vendor list from assets")
        }

        // Load embedded vendor list JSON
        val jsonStream = context.assets.open("embedded_vendor_list.json")
        return jsonStream.readAsString()
    }
}
