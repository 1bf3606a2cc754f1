package remote

/** Switches the remote config requests on and off; the consent engine turns them off while Agate blocks the user. */
class RemoteConfigController {
    @Volatile
    var requestsEnabled: Boolean = true
        private set

    fun setRequestsEnabled(enabled: Boolean) {
        requestsEnabled = enabled
    }
}
