package model

import android.view.View

/** Told when a banner has drawn its creative. */
fun interface DisplayCallbacks {
    fun onRendered(view: View)
}
