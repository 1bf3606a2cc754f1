package com.lorrafen.consent2.ui.utils.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/** An owner that follows this one but counts as started only while it is resumed, so observers get values only then. */
fun LifecycleOwner.atLeastResumed(): LifecycleOwner {
    val source = this
    return object : LifecycleOwner {
        private val registry = LifecycleRegistry(this)

        init {
            source.lifecycle.addObserver(LifecycleEventObserver { _, _ ->
                val state = source.lifecycle.currentState
                registry.currentState = when {
                    state == Lifecycle.State.DESTROYED -> Lifecycle.State.DESTROYED
                    state.isAtLeast(Lifecycle.State.RESUMED) -> Lifecycle.State.RESUMED
                    else -> Lifecycle.State.CREATED
                }
            })
        }

        override val lifecycle: Lifecycle get() = registry
    }
}
