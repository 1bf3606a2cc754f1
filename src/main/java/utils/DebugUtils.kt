package utils

import android.content.Context

object DebugUtils {

    /** A device whose smallest side is 600 dp or more. */
    @JvmStatic
    fun isTablet(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600
}
