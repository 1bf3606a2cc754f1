package intents

import android.content.Intent
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Handles an intent the program was started or reopened with (a deep link, for example).
 */
interface IntentHandler {

    fun handleIntent(intent: Intent?)

    companion object {
        private val handlers = CopyOnWriteArrayList<IntentHandler>()

        /** Modules registers each handler once, when the program starts. */
        @JvmStatic
        fun register(handler: IntentHandler) {
            handlers.addIfAbsent(handler)
        }

        /** The consent (launcher) activity hands over the intent it is created with. */
        @JvmStatic
        fun onConsentActivityCreate(intent: Intent?) {
            handlers.forEach { it.handleIntent(intent) }
        }
    }
}
