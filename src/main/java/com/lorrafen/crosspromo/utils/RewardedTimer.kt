package com.lorrafen.crosspromo.utils

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.lorrafen.crosspromo.CrossPromoLogger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

/**
 * Counts [closeTimer] seconds down, on the main thread, only while the page has loaded ([webState] is 1) and
 * the activity is in front. [countdown] gives the seconds left after each counted second and completes at 0
 * (at once for a timer of 0). [disposable] holds the subscription to [webState]; its owner releases it.
 */
internal class RewardedTimer(
    private val activity: Activity,
    webState: BehaviorSubject<Int>,
    owner: Class<*>,
    closeTimer: Long
) {

    val disposable = AtomicReference<Disposable>()

    private val pageLoaded = AtomicBoolean(false)
    private val remaining = AtomicLong(closeTimer)

    val countdown: Observable<Long> = if (closeTimer <= 0) Observable.empty() else
        Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .doOnSubscribe { DisposableHelper.set(disposable, webState.subscribe { pageLoaded.set(it == WEB_STATE_LOADED) }) }
            .filter { pageLoaded.get() && isInFront() }
            .map { remaining.decrementAndGet() }
            .takeUntil { it <= 0L }
            .doOnComplete { CrossPromoLogger.logger.fine("${owner.simpleName}: rewarded timer of $closeTimer s ended") }

    private fun isInFront(): Boolean =
        (activity as? LifecycleOwner)?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) ?: !activity.isFinishing

    private companion object {
        const val WEB_STATE_LOADED = 1
    }
}
