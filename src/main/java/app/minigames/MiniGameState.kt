/*
 * Models one mini-game lifecycle event as a state code plus IQ points, serialized to a JSON string
 * for Unity.
 */
package app.minigames

/** inner events */
internal data class MiniGameState(
    val state: Int,
    val iqPoints: Int = 0
) {
    /** The message that Unity receives: {"code":103,"iqPoints":42}. */
    val event: String
        get() = org.json.JSONObject().put("code", state).put("iqPoints", iqPoints).toString()

    companion object {
        // Sent as the JSON code field; start and closed events pass no score, so iqPoints defaults
        // to 0.
        const val GAME_START = 101
        const val GAME_CONTINUE = 104
        const val GAME_COMPLETE = 103
        const val GAME_CLOSED = 102
    }
}
