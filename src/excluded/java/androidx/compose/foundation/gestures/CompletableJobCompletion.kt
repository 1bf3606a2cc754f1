/*
 * Kind 0 forwards the captured State and an Offset to Draggable2DKt.b. Other kinds act as a
 * completion callback that finishes the job held in the captured object's e.
 */
package androidx.compose.foundation.gestures

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CompletableJob

class CompletableJobCompletion(
    @JvmField val captured: Any?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> Draggable2DKt.b(captured as State<*>, input as Offset)
        else -> with(captured as w20.d_2) {
            val cause = input as Throwable?
            val job = e as CompletableJob
            // A null cause means normal completion, so the job completes. Otherwise the job fails
            // with that cause.
            if (cause == null) {
                job.complete()
            } else {
                job.completeExceptionally(cause)
            }
            Unit
        }
    }
}
