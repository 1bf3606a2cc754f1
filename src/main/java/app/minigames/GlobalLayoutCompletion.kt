/*
 * Turns the next global layout pass of a view into the success of an RxJava Single.
 */
package app.minigames

import android.view.View
import android.view.ViewTreeObserver
import io.reactivex.SingleEmitter

internal class GlobalLayoutCompletion(
    private val view: View,
    private val emitter: SingleEmitter<Unit>
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Unregistering first means later layout passes cannot call onSuccess a second time.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        emitter.onSuccess(Unit)
    }
}
