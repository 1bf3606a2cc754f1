package app.consent.runtime

import android.content.Intent

/**
 * Fills a slot that needs an Intent callback; invoking it does nothing.
 */
class IntentNoOpHandler : (Intent) -> Unit {
    // Only the fact of the broadcast matters, its content is ignored.
    override fun invoke(intent: Intent) {
    }
}
