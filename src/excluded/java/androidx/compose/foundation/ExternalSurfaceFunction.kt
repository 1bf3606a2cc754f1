/*
 * Kind 0 passes a SurfaceView to AndroidExternalSurface_androidKt.f. Any other kind only casts its
 * input to q and returns Unit.
 */
package androidx.compose.foundation

import android.view.SurfaceView
import m40.q

class ExternalSurfaceFunction(@JvmField val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> AndroidExternalSurface_androidKt.f(input as SurfaceView)
        else -> {
            input as q
            Unit
        }
    }
}
