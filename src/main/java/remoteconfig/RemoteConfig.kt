package remoteconfig

/**
 * The remote config as received; every value may be missing. Flags are integers (1 on, 0 off).
 */
data class RemoteConfig(val analytics: Analytics? = null) {

    data class Analytics(
        val serverEvents: ServerEvents? = null,
        val sessionDuration: Long? = null,
        val sendInBackgroundEnabled: Int? = null,
        val fairFax: FairFax? = null,
    )

    data class ServerEvents(val enabled: Int? = null)

    data class FairFax(
        val useMonetization: Int? = null,
        val initialDuration: Int? = null,
        val dailyDuration: Int? = null,
        val weekDuration: Int? = null,
        val minEventSize: Int? = null,
        val events: Set<String>? = null,
    )
}
