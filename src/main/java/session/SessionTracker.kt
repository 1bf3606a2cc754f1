package session

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * App sessions: a session begins when the app comes to the foreground after more than
 * [sessionTimeoutMs] in the background (or for the first time in the process).
 */
class SessionTracker(
    application: Application,
    private val startTimeoutMs: Long = START_TIMEOUT_MS,
    private val sessionTimeoutMs: Long = SESSION_TIMEOUT_MS,
) : Application.ActivityLifecycleCallbacks {

    data class Session(val id: Long, val startedAt: Long)

    private val session = MutableStateFlow<Session?>(null)
    private var started = 0
    private var backgroundSince = 0L
    private val hotLaunchCount = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    private var hotLaunchTotal = 0

    /** Each return of the app to the foreground within its session (a hot launch): how many so far. */
    val hotLaunches: SharedFlow<Int> = hotLaunchCount

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    /** Suspends for the time that the start check may take at most. */
    suspend fun awaitStartTimeout() {
        delay(startTimeoutMs)
    }

    fun hasActiveSession(): Boolean = session.value != null

    fun getSession(): Session? = session.value

    /** The current session, then each new one. */
    fun sessionFlow(): Flow<Session> = session.filterNotNull()

    override fun onActivityStarted(activity: Activity) {
        if (started++ == 0) {
            val now = SystemClock.elapsedRealtime()
            val current = session.value
            if (current == null || now - backgroundSince > sessionTimeoutMs) {
                session.value = Session((current?.id ?: 0L) + 1, now)
            } else {
                hotLaunchCount.tryEmit(++hotLaunchTotal)
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (--started == 0) backgroundSince = SystemClock.elapsedRealtime()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        const val START_TIMEOUT_MS = 5_000L
        const val SESSION_TIMEOUT_MS = 30 * 60_000L
    }
}
