package app.minigames

import android.view.View

/** Hides the system bars again when they reappear while the mini game is shown. */
internal class SystemUiVisibilityListener(
    private val fragment: MiniGameDialogFragment
) : View.OnSystemUiVisibilityChangeListener {

    override fun onSystemUiVisibilityChange(visibility: Int) {
        if (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN == 0 && !fragment.restorePending) {
            fragment.applyImmersiveMode()
        }
    }
}
