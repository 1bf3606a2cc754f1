package intents

import android.content.Intent

/** Keeps the intent that opened the splash, before any consent screen is built, for the game to read. */
object IntentHandler {
    @Volatile
    var launchIntent: Intent? = null
        private set

    @JvmStatic
    fun onConsentActivityCreate(intent: Intent?) {
        launchIntent = intent
    }
}
