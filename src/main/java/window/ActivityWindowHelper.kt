package window

import android.app.Activity
import android.view.WindowManager
import androidx.annotation.ColorInt
import com.lorrafen.number.puzzle.game.R

/** Sets the consent activity's window up for a screen: full screen when the layout asks, and the status bar colour. */
object ActivityWindowHelper {
    fun configure(activity: Activity, @ColorInt statusBarColor: Int?) {
        val window = activity.window
        if (activity.resources.getBoolean(R.bool.eb_consent_fullscreen)) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        if (statusBarColor != null) window.statusBarColor = statusBarColor
    }
}
