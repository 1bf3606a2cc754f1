package com.lorrafen.ads.core.state.event

import io.reactivex.subjects.PublishSubject

/**
 * Events that the ad's screen reports besides the SDK's own callbacks: 1 the screen failed to
 * open, 2 it opened, 3 it closed. State watchers fix a controller's state from them.
 */
object AdStateEvents {
    const val SHOW_FAILED = 1
    const val OPENED = 2
    const val CLOSED = 3

    val events: PublishSubject<Int> = PublishSubject.create()
}

fun eventNameOf(event: Int): String = when (event) {
    AdStateEvents.SHOW_FAILED -> "SHOW_FAILED"
    AdStateEvents.OPENED -> "OPENED"
    AdStateEvents.CLOSED -> "CLOSED"
    else -> "UNKNOWN($event)"
}
