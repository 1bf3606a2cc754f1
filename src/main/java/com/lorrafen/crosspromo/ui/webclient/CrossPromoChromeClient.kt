package com.lorrafen.crosspromo.ui.webclient

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import com.lorrafen.crosspromo.CrossPromoLogger

/** Passes the campaign page's console messages to the cross-promotion log. */
internal class CrossPromoChromeClient : WebChromeClient() {

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        CrossPromoLogger.logger.fine("${consoleMessage.sourceId()}:${consoleMessage.lineNumber()} ${consoleMessage.message()}")
        return true
    }
}
