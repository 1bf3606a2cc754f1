package session

/** Tells whether the user's app session is running (the app is in the foreground). */
fun interface SessionTracker {
    fun isSessionActive(): Boolean
}
