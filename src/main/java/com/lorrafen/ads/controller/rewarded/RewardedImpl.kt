/*
 * Tracks a rewarded ad's lifecycle as an integer state, guarded by a lock and emitted through a
 * BehaviorSubject observed from construction. show stores the placement and requests state 2,
 * changeState applies only allowed transitions, and destroy forces 8 and completes the stream.
 * setState records when playback starts and marks completion. changeState uses both to treat a
 * long enough close as completed and to report it to the listener.
 */
package com.lorrafen.ads.controller.rewarded

import android.app.Activity
import android.os.SystemClock

import androidx.annotation.CallSuper
import androidx.annotation.Keep

import com.lorrafen.ads.AdNetwork

import java.util.concurrent.locks.ReentrantLock

import adinfo.AdInfo
import adinfo.AdInfoImpl

import rewarded.Rewarded
import rewarded.RewardedStateFix
import rewarded.RewardedStateFixImpl
import rewarded.RewardedStateObserver

import rewardedtracker.RewardedTracker

import session.SessionTracker

abstract class RewardedImpl(
    private val _ad: AdInfoImpl,
    protected val listener: RewardedTracker,
    protected val sessionTracker: SessionTracker
) : Rewarded {

    protected val logTag: String = "[AD: ${_ad.id}]"

    protected val lock = ReentrantLock()

    override val ad: AdInfo
        get() = _ad

    // 0 IDLE, 1 EXPIRED, 2 SHOW_REQUESTED, 3 PLAYING, 4 PLAYBACK_ERROR, 5 CLICKED, 6 COMPLETED, 7 CLOSED, 8 DESTROYED
    @Volatile
    @JvmField protected var state = 0

    /**
     * Elapsed-realtime milliseconds at which state 3 was last entered; it stays 0 before any
     * playback.
     */
    private var lastShownTime = 0L

    /**
     * States 2, 3, 5 and 6 count as showing; all others do not.
     */
    override val isShowing: Boolean
        get() = state == 2 || state == 3 || state == 5 ||
                state == 6

    /**
     * Set only when setState emits 6, and checked so a close does not produce a second completion.
     */
    protected var completed = false

    var placement: String? = null

    private val stateSubject = io.reactivex.subjects.BehaviorSubject.createDefault(state)

    @Keep
    private val stateFix: RewardedStateFix = RewardedStateFixImpl(this, stateSubject)

    init {
        // observes the own state changes
        stateSubject.subscribe(RewardedStateObserver(this))
    }

    override val stateObservable: io.reactivex.subjects.BehaviorSubject<Int>
        get() = stateSubject

    @CallSuper
    override fun show(activity: Activity, placement: String): Boolean {
        this.placement = placement
        return changeState(2)
    }

    protected fun changeState(newState: Int): Boolean {
        lock.lock()
        val currentState = state
        var changed = true
        // Nothing leaves 1, 4, 7 or 8. States 1 and 2 need 0, 3 needs 2, 4 and 7 need 2 or more,
        // and 5 and 6 need 3 or more, so 6 can still move to 7.
        if (currentState != newState) {
            if (newState == 8) { // DESTROYED is only reached through destroy()
                changed = false
            } else if (currentState != 1 && currentState != 4 && currentState != 7 && currentState != 8 && // final states
                (newState != 1 || currentState == 0) &&
                (newState != 2 || currentState == 0) &&
                (newState != 3 || currentState == 2) &&
                (newState != 4 || currentState >= 2) &&
                (newState != 5 || currentState >= 3) &&
                (newState != 6 || currentState >= 3) &&
                (newState != 7 || currentState >= 2)
            ) { // check if previous state allows current state
                // an ad closed without completion after playing long enough counts as completed
                if (newState == 7 && !completed &&
                    (state == 3 || state == 5) &&
                    sessionTracker.hasActiveSession() &&
                    ad.network != AdNetwork.ADMOB &&
                    ad.network != AdNetwork.ADMOB_POSTBID &&
                    ad.network != AdNetwork.GOOGLE_AD_MANAGER &&
                    ad.network != AdNetwork.FACEBOOK &&
                    SystemClock.elapsedRealtime() - lastShownTime >= 12000L
                ) {
                    // Example: playback began at 100000 ms and the close arrives at 112000, so
                    // 12000 >= 12000 and state 6 is emitted first; at 111999 only 7 would follow.
                    setState(6)
                    val stateName = fun(): String {
                        return when (state) {
                            0 -> "IDLE"
                            1 -> "EXPIRED"
                            2 -> "SHOW_REQUESTED"
                            3 -> "PLAYING"
                            4 -> "PLAYBACK_ERROR"
                            5 -> "CLICKED"
                            6 -> "COMPLETED"
                            7 -> "CLOSED"
                            8 -> "DESTROYED"
                            else -> "Not Implemented!"
                        }
                    }
                    // State is already 6 here, so the listener receives COMPLETED.
                    listener.trackRewardFix(stateName())
                }
                // Observers therefore see 6 and then 7 when a close is counted as completed.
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
        // Repeated calls do nothing. After completion the subject emits no further values, and
        // changeState refuses every state because 8 is final.
        if (state != 8) {
            setState(8)
            stateSubject.onComplete()
        }
        lock.unlock()
    }

    protected fun setState(newState: Int) {
        state = newState
        when (newState) {
            // elapsedRealtime is monotonic, so the 12-second check is unaffected by wall-clock
            // changes.
            3 -> lastShownTime = SystemClock.elapsedRealtime()
            6 -> completed = true
        }
        stateSubject.onNext(newState)
    }

}
