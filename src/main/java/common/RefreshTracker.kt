/*
 * Lets callers wait for a running refresh: the refresher sets inProgress itself, waiters subscribe
 * to completion(), and release() completes those waiters and resets the tracker.
 */
package common

import io.reactivex.Completable
import io.reactivex.subjects.CompletableSubject
import java.util.concurrent.atomic.AtomicBoolean

/** Marks one refresh as running; completion() completes once the running refresh is released. */
class RefreshTracker {
    val inProgress = AtomicBoolean(false)

    @Volatile
    private var done = CompletableSubject.create()

    @Synchronized
    fun completion(): Completable = if (inProgress.get()) done else Completable.complete()

    fun release() {
        // The subject is swapped and the flag cleared under the lock but completed outside it, so
        // waiters' callbacks run without holding the monitor, and later completion() calls get an
        // already-complete Completable.
        val finished = synchronized(this) {
            val current = done
            done = CompletableSubject.create()
            inProgress.set(false)
            current
        }
        finished.onComplete()
    }
}
