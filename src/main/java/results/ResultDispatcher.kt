package results

import links.ResultListener
import links.ThreadUtils

object ResultDispatcher {
    /** Hands the result to the listener on the main thread. */
    @JvmStatic
    fun deliver(result: Boolean, listener: ResultListener) {
        ThreadUtils.post { listener.onResult(result) }
    }
}
