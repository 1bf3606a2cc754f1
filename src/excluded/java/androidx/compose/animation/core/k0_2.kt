/*
 * Pairs a selector with a captured value fixed at construction; each branch casts captured to the
 * type it needs, so the two must agree. Any selector above 1 ignores its argument and returns the
 * ConsentSyncManager's current stored ConsentState.
 */
package androidx.compose.animation.core

import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.runtime.DisposableEffectScope
import consent.ConsentState
import consent.sync.ConsentSyncManager

/** Function over a captured value whose body is chosen by [selector]. */
class k0_2(
    @JvmField val captured: Any?,
    @JvmField val selector: Int,
) : Function1<Any?, Any?> {
    override fun invoke(any: Any?): Any? = when (selector) {
        0 -> i(captured as Transition<*>, any as DisposableEffectScope)
        1 -> LazyGridIntervalContent.e(any as Int?, captured)
        else -> ((captured as ConsentSyncManager).appServices.stateStore.state as ConsentState)
    }
}
