package g0

/** Maps a task's action kind to the action code that EventDispatcher runs; -1 for an unknown kind. */
object ActionCodeMapper {
    private val kinds = listOf(
        "state", "open_url", "sequence", "pause_all", "reset", "start_animation", "toggle_view", "repeat",
        "hide_view", "show_view", "stop_animation", "property", "update_view", "call_method", "hide_target",
        "toggle_target", "group", "activate_state_group", "pause_player", "resume_player",
    )

    @JvmStatic
    fun codeOf(kind: String): Int = kinds.indexOf(kind)
}
