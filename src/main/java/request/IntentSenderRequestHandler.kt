package request

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest

/** Holds an intent-sender request (an app update) that the consent activity launches before any consent. */
class IntentSenderRequestHandler private constructor() {
    @Volatile
    private var pending: IntentSenderRequest? = null

    fun post(request: IntentSenderRequest) {
        pending = request
    }

    fun hasPending(): Boolean = pending != null

    /** Launches the pending request, if any; true when one was launched. */
    fun request(launcher: ActivityResultLauncher<IntentSenderRequest>): Boolean {
        val request = pending ?: return false
        pending = null
        launcher.launch(request)
        return true
    }

    companion object {
        private val instance = IntentSenderRequestHandler()

        @JvmStatic
        fun getInstance(): IntentSenderRequestHandler = instance
    }
}
