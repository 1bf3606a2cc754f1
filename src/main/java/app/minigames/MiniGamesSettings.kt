package app.minigames

internal object MiniGamesSettings {
    /** Seconds that a mini game's page may take to load before the error alert shows. */
    const val TIMEOUT_FALLBACK = 10L
}
