/*
 * Shows and hides views by fading their alpha over 200 ms with the view's property animator. The
 * expand, collapse and fade names all route to show and hide, so both styles look the same here.
 * Each call cancels any running fade first, so a hide during a show (or the reverse) takes over
 * from the current alpha.
 */
package animation

import android.content.Context
import android.view.View
import android.view.animation.Animation
import com.lorrafen.number.puzzle.game.R

/** The consent views' show and hide animations. */
class AnimationsHelper(val context: Context) {

    /** The full-screen layout slides its content in; the panel fades it in. */
    val isSlideAnimation: Boolean
        get() = context.resources.getBoolean(R.bool.eb_consent_fullscreen)

    fun expandAnimation(view: View) = show(view)

    fun collapseAnimation(view: View, finishedCallback: (() -> Unit)?) = hide(view, finishedCallback)

    fun fadeIn(view: View) = show(view)

    fun fadeOut(view: View, finishedCallback: (() -> Unit)?) = hide(view, finishedCallback)

    fun show(view: View) {
        // Returns early when the view is fully shown already, so a repeated show does not restart
        // the fade.
        if (view.visibility == View.VISIBLE && view.alpha == 1f) return
        view.animate().cancel()
        // Only a view coming from INVISIBLE or GONE starts at alpha 0; a visible view caught
        // mid-fade-out fades up from where it is, e.g. from 0.4 to 1.
        if (view.visibility != View.VISIBLE) view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(DURATION_MS).start()
    }

    fun hide(view: View, finishedCallback: (() -> Unit)?) {
        view.animate().cancel()
        view.animate().alpha(0f).setDuration(DURATION_MS).withEndAction {
            // End actions run only when the fade ends normally, so a later show that cancels this
            // fade keeps the view visible and skips the callback.
            view.visibility = View.GONE
            finishedCallback?.invoke()
        }.start()
    }

    private companion object {
        const val DURATION_MS = 200L
    }
}

/** An animation listener that only reacts to the end. */
class AnimationListenerAdapter(private val onEnd: () -> Unit) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) = onEnd()

    override fun onAnimationRepeat(animation: Animation) {}
}
