/*
 * Turns FragmentManager lifecycle callbacks for an activity's fragments, including nested child
 * fragments, into a stream of (event code, fragment) pairs. Events flow only after register, and
 * if the activity is already closed or its manager destroyed, the stream completes at once
 * instead. unregister removes the callbacks and completes the stream, and it does nothing once the
 * stream has completed. Because a PublishSubject keeps no history, subscribers see only events
 * sent after they subscribe.
 */
package com.lorrafen.lifecycle.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.logging.Level
import log.LifecycleLog
import app.extensions.isActivityClosed

internal class FragmentLifecycleAdapter : FragmentManager.FragmentLifecycleCallbacks() {

    /**
     * Every callback feeds this subject through registerEvent, and asObservable exposes it
     * directly.
     */
    private val fragmentStateSubject = PublishSubject.create<Pair<Int, Fragment>>()

    /**
     * Attach, create, view-created, start and resume send 101 to 105 in that order; pause, stop,
     * view-destroyed, destroy and detach send 201 to 205.
     */
    override fun onFragmentAttached(fm: FragmentManager, fragment: Fragment, context: Context) = registerEvent(fragment, 101)

    override fun onFragmentDetached(fm: FragmentManager, fragment: Fragment) = registerEvent(fragment, 205)

    override fun onFragmentCreated(fm: FragmentManager, fragment: Fragment, savedInstanceState: Bundle?) = registerEvent(fragment, 102)

    override fun onFragmentDestroyed(fm: FragmentManager, fragment: Fragment) = registerEvent(fragment, 204)

    override fun onFragmentViewCreated(fm: FragmentManager, fragment: Fragment, v: View, savedInstanceState: Bundle?) = registerEvent(fragment, 103)

    override fun onFragmentViewDestroyed(fm: FragmentManager, fragment: Fragment) = registerEvent(fragment, 203)

    override fun onFragmentStarted(fm: FragmentManager, fragment: Fragment) = registerEvent(fragment, 104)

    override fun onFragmentStopped(fm: FragmentManager, fragment: Fragment) = registerEvent(fragment, 202)

    override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) = registerEvent(fragment, 105)

    override fun onFragmentPaused(fm: FragmentManager, fragment: Fragment) = registerEvent(fragment, 201)

    fun asObservable(): Observable<Pair<Int, Fragment>> = fragmentStateSubject

    fun register(activity: FragmentActivity) {
        val fragmentManager = activity.supportFragmentManager
        if (isActivityClosed(activity) || fragmentManager.isDestroyed) {
            fragmentStateSubject.onComplete()
        } else {
            // Passing true also delivers callbacks for child fragments of every fragment in this
            // manager.
            fragmentManager.registerFragmentLifecycleCallbacks(this, true)
        }
    }

    fun unregister(activity: FragmentActivity) {
        // The completion check makes a second call do nothing, and it also skips unregistering
        // when register completed the stream without registering.
        if (!fragmentStateSubject.hasComplete()) {
            val fragmentManager = activity.supportFragmentManager
            fragmentManager.unregisterFragmentLifecycleCallbacks(this@FragmentLifecycleAdapter)
            fragmentStateSubject.onComplete()
        }
    }

    private fun registerEvent(fragment: Fragment, event: Int) {
        val level = Level.INFO
        if (LifecycleLog.logger.level.intValue() <= level.intValue()) {
            // INFO level is enabled, but no message is written here
        }
        fragmentStateSubject.onNext(event to fragment)
    }
}
