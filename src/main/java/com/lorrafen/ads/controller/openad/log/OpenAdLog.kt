/*
 * Gives the open-ad code one shared handle on the common logging.
 */
package com.lorrafen.ads.controller.openad.log

object OpenAdLog {
    val logger = common.Logging
}
