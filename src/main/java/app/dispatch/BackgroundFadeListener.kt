/*
 * Sets a new background drawable on a view when an animation starts, holding the view only weakly
 * so the listener never keeps it alive.
 */
package app.dispatch

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.drawable.Drawable
import android.view.View

import java.lang.ref.WeakReference

class BackgroundFadeListener(
    private val viewRef: WeakReference<View>,
    private val drawable: Drawable
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        // If the view has already been collected, the start event is ignored.
        viewRef.get()?.run {
            background = drawable
        }
    }
}
