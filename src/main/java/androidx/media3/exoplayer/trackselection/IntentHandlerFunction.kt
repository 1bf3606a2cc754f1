package androidx.media3.exoplayer.trackselection

import android.content.Intent
import app.consent.runtime.IntentNoOpHandler
import io.reactivex.functions.Function

/**
 * Adapter whose [b] is a handler, a window insets target or a random track selection factory, per
 * interface. Only the handler's branch is kept: the Chartboost insets branch and the random track
 * selection branch call members R8 made (`FullscreenAdActivity.a`, `RandomTrackSelection.Factory.a`)
 * and are cut (see README).
 */
class IntentHandlerFunction(@JvmField val b: Any?) : Function<Any, Any> {
    /**
     * Each method casts b to a different type, so only the method matching what b holds may be
     * called.
     */
    override fun apply(param: Any): Any = (b as IntentNoOpHandler).invoke(param as Intent)
}
