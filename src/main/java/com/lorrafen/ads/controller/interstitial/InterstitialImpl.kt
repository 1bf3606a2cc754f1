/*
 * Keeps an interstitial's lifecycle as an integer state, guarded by a lock and published through a
 * BehaviorSubject. show stores the placement and requests state 2, and later moves go through
 * changeState, which applies only allowed transitions. destroy forces the terminal state 7 and
 * completes the stream. Every accepted change goes through setState, which writes the volatile
 * field before emitting, so the observer subscribed at construction sees each state in order.
 */
package com.lorrafen.ads.controller.interstitial

import android.app.Activity

import androidx.annotation.CallSuper
import androidx.annotation.Keep

import java.util.concurrent.locks.ReentrantLock

import adinfo.AdInfo
import adinfo.AdInfoImpl

import interstitial.Interstitial
import interstitial.InterstitialStateFix
import interstitial.InterstitialStateFixImpl
import interstitial.InterstitialStateObserver

import interstitialtracker.InterstitialTracker
import interstitialtracker.InterstitialTrackerImpl

abstract class InterstitialImpl(
    private val _ad: AdInfoImpl,
    listener: InterstitialTrackerImpl
) : Interstitial {

    protected val listener: InterstitialTracker = listener

    protected val logTag: String = "[AD: ${_ad.id}]"

    /**
     * Makes the read, check and write in changeState and destroy atomic, so two threads cannot
     * both leave the same state.
     */
    protected val lock = ReentrantLock()

    override val ad: AdInfo
        get() = _ad

    @Volatile
    @JvmField protected var state = 0

    override val isShowing: Boolean
        get() = state == 2 || state == 3 || state == 5

    var placement: String? = null

    /**
     * Seeded with the initial 0 and replaying the latest value, so the observer added in init
     * receives 0 first.
     */
    private val stateSubject = io.reactivex.subjects.BehaviorSubject.createDefault(state)

    @Keep
    private val stateFix: InterstitialStateFix = InterstitialStateFixImpl(this, stateSubject)

    init {
        // observes the own state changes
        stateSubject.subscribe(InterstitialStateObserver(this))
    }

    override val stateObservable: io.reactivex.subjects.BehaviorSubject<Int>
        get() = stateSubject

    @CallSuper
    override fun show(activity: Activity, placement: String): Boolean {
        // Stored even when the transition is refused.
        this.placement = placement
        return changeState(2)
    }

    protected fun changeState(newState: Int): Boolean {
        lock.lock()
        val currentState = state
        var changed = true
        // Nothing leaves 1, 4, 6 or 7. States 1 and 2 need 0, 3 needs 2, 4 and 6 need 2 or more,
        // and 5 needs 3 or more. For example, 2 to 3 succeeds while 0 to 3 returns false.
        if (currentState != newState) {
            if (newState == 7) { // state 7 is only reached through destroy()
                changed = false
            } else if (currentState != 1 && currentState != 4 && currentState != 6 && currentState != 7 && // final states
                (newState != 1 || currentState == 0) &&
                (newState != 2 || currentState == 0) &&
                (newState != 3 || currentState == 2) &&
                (newState != 4 || currentState >= 2) &&
                (newState != 5 || currentState >= 3) &&
                (newState != 6 || currentState >= 2)
            ) { // check if previous state allows current state
                setState(newState)
            } else {
                changed = false
            }
        } else { // state is already the same
            changed = false
        }
        lock.unlock()
        return changed
    }

    @CallSuper
    override fun destroy() {
        lock.lock()
        if (state != 7) {
            setState(7)
            stateSubject.onComplete()
        }
        lock.unlock()
    }

    protected fun setState(newState: Int) {
        state = newState
        stateSubject.onNext(newState)
    }
}
