package appupdate

import request.IntentSenderRequestHandler

/** Whether an app update waits to be requested before the consent screens. */
class AppUpdateChecker private constructor() {
    fun check(): Boolean = IntentSenderRequestHandler.getInstance().hasPending()

    companion object {
        val instance = AppUpdateChecker()
    }
}
