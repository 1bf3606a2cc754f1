package com.lorrafen.consent2.ui.consentrequest

import java.util.logging.Level
import logging.AndroidLogger

/** Logs a link opened from a consent request page. */
internal fun AndroidLogger.logLinkClicked(url: String, screen: String) {
    if (isEnabled) logger.log(Level.CONFIG, "[ConsentRequest] link clicked: url=$url, screen=$screen")
}
