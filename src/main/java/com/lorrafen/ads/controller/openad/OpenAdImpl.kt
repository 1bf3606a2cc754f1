/*
 * Base open ad that keeps a numeric lifecycle state under a lock and publishes every change
 * through a BehaviorSubject. Transitions go through changeState, which checks them against fixed
 * rules and allows no moves out of states 1, 4, 6 or 7. show requests state 2 and cancels a
 * four-hour timer; if the timer fires first, it requests state 1, which is final, so show then
 * fails. A watcher corrects the state for late show and close events. An init subscription maps
 * states 1, 3, 4 and 6 to logger callbacks, and destroy is the only path to state 7.
 */
package com.lorrafen.ads.controller.openad

import android.app.Activity

import androidx.annotation.Keep

import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.analytics.ImpressionId
import com.lorrafen.ads.controller.openad.analytics.OpenAdLogger
import com.lorrafen.ads.controller.openad.log.OpenAdLog
import com.lorrafen.ads.core.state.event.AdStateEvents
import com.lorrafen.ads.core.state.event.eventNameOf

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

internal abstract class OpenAdImpl(
    private val adNetwork: AdNetwork,
    private val impressionId: ImpressionId,
    private val logger: OpenAdLogger
) : OpenAd {

    private val tag: String = "[AD: $adNetwork]"
    private val lock = ReentrantLock()

    // One of the OpenAdState values
    @Volatile
    private var state: Int = 0
    /**
     * Starts at 0 and replays the latest state to each new subscriber, so the init subscription
     * first receives 0, which triggers no logger call.
     */
    private val stateSubject = BehaviorSubject.createDefault(state)

    @Keep
    private val stateFix = object : StateWatcher(stateObservable = stateSubject) {
        override fun onStateChanged(event: Int) {
            if (event == AdStateEvents.SHOW_FAILED && isShowing()) {
                OpenAdLog.logger.debug("$tag Fix event: ${eventNameOf(event)}")
                setState(4)
            } else if (event == AdStateEvents.OPENED && isShowing()) {
                OpenAdLog.logger.debug("$tag Fix event: ${eventNameOf(event)}")
                setState(3)
            } else if (event == AdStateEvents.CLOSED && isAvailable()) {
                OpenAdLog.logger.debug("$tag Fix event: ${eventNameOf(event)}")
                setState(6)
            }
        }
    }

    // Moves to state 1 after four hours unless the ad is shown before
    private var timeout: Disposable? =
        Completable.timer(4, TimeUnit.HOURS)
            .subscribe {
                changeState(1)
            }

    init {
        stateSubject.subscribe { value ->
            when (value) {
                1 -> logger.onTimeout()
                3 -> logger.onShown()
                4 -> logger.onShowFailed()
                6 -> logger.onClosed()
            }
        }
    }

    override fun isAvailable(): Boolean {
        return state == 2 || state == 3 || state == 5
    }

    final override fun getAdNetwork(): AdNetwork {
        return adNetwork
    }

    override fun getStateObservable(): Observable<Int> {
        return stateSubject
    }

    /**
     * Succeeds only from state 0, so a repeated call, or a call after the timeout has moved the
     * state to 1, returns false and leaves the timer alone.
     */
    override fun show(activity: Activity): Boolean {
        val didChange = changeState(2)
        if (didChange) {
            cancelTimeout()
        }
        return didChange
    }

    /**
     * A second call only logs. On the first call, subscribers receive 7 before the completion
     * signal.
     */
    override fun destroy() {
        lock.lock()
        if (state == 7) {
            OpenAdLog.logger.debug("$tag Already destroyed")
        } else {
            setState(7)
            stateSubject.onComplete()
            cancelTimeout()
        }
        lock.unlock()
    }

    /**
     * Returns true only when the state really changed. Equal states, requests for 7 and
     * transitions matching the reject list all return false. Example: from 0, changeState(2)
     * succeeds; changeState(3) then passes because the current state is 2; a later changeState(1)
     * is rejected because the current state is no longer 0.
     */
    protected fun changeState(newState: Int): Boolean {
        OpenAdLog.logger.verbose("$tag Attempt State Transition: ${OpenAdState.nameOf(newState)}")

        lock.lock()
        val current = state
        var didChange = false

        if (current != newState) { // Prevent sending the same event more than one time
            if (newState == 7) {
                OpenAdLog.logger.warn("$tag Call destroy method directly")
            } else if (
                (current == 1)
                || (current == 4)
                || (current == 6)
                || (current == 7) // No transitions out of final states
                || (newState == 1 && current != 0)
                || (newState == 2 && current != 0)
                || (newState == 3 && current != 2)
                || (newState == 4 && current < 2)
                || (newState == 5 && current < 3)
                || (newState == 6 && current < 2)
            ) {
                // Do nothing
            } else {
                setState(newState)
                didChange = true
            }
        }

        lock.unlock()
        return didChange
    }

    private fun cancelTimeout() {
        timeout?.dispose()
        timeout = null
    }

    private fun isShowing(): Boolean {
        return state == 2
    }

    /**
     * Logs the old and new names, writes the volatile field and only then emits, so subscribers
     * that read state see the new value.
     */
    private fun setState(value: Int) {
        OpenAdLog.logger.info("$tag State update: ${OpenAdState.nameOf(state)} -> ${OpenAdState.nameOf(value)}")
        state = value
        stateSubject.onNext(value)
    }
}
