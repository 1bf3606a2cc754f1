/*
 * An RxJava Action that, when run, looks up the fragment's host activity and, only if it is a
 * MiniGameActivity that is not yet closed, posts a MiniGameFinishRunnable to its UI thread.
 */
package app.minigames

import androidx.annotation.UiThread
import app.extensions.isActivityClosed
import com.lorrafen.minigames.MiniGameActivity
import io.reactivex.functions.Action

internal class MiniGameActivityRunnable(private val fragment: MiniGameDialogFragment) : Action {

    @UiThread
    override fun run() {
        (fragment.activity as? MiniGameActivity)?.let { activity ->
            if (!isActivityClosed(activity)) {
                activity.runOnUiThread(MiniGameFinishRunnable(activity, activity))
            }
        }
    }
}
