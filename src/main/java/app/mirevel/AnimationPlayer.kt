package app.mirevel

/** Plays a template's animations: redrawn on refresh, stopped, paused and resumed by template events. */
interface AnimationPlayer {
    fun refresh()
    fun stop()
    fun pause()
    fun resume()
}
