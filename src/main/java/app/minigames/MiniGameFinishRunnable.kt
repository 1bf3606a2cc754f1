package app.minigames

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.extensions.isActivityClosed
import com.lorrafen.minigames.MiniGameActivity

/**
 * The mini game could not load or lost its connection: shows the alert that Unity gave (title, message,
 * action), and finishes the activity when it is closed.
 */
internal class MiniGameFinishRunnable(
    private val context: Context,
    private val activity: MiniGameActivity
) : Runnable {

    override fun run() {
        if (isActivityClosed(activity)) return
        AlertDialog.Builder(context)
            .setTitle(activity.alertTitle)
            .setMessage(activity.alertMessage)
            .setPositiveButton(activity.alertAction, null)
            .setOnDismissListener { if (!isActivityClosed(activity)) activity.finish() }
            .show()
    }
}
