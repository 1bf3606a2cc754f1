package com.lorrafen.ads.controller.openad

import com.lorrafen.ads.core.state.event.AdStateEvents
import io.reactivex.Observable

/**
 * Hands each screen event to [onStateChanged] until the ad's state stream completes (destroy).
 */
abstract class StateWatcher(stateObservable: Observable<Int>) {
    init {
        AdStateEvents.events
            .takeUntil(stateObservable.ignoreElements().toObservable<Int>())
            .subscribe { onStateChanged(it) }
    }

    abstract fun onStateChanged(event: Int)
}
