package im

import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup

/** A large or extra-large screen. */
fun Context.isTablet(): Boolean =
    (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE

/** Takes the view out of its parent. */
fun View.release() {
    (parent as? ViewGroup)?.removeView(this)
}
