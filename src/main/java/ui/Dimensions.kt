/*
 * Scales dp by the display density and rounds, so 10 dp at density 2.5 gives 25 px.
 */
package ui

import android.content.Context
import kotlin.math.roundToInt

object Dimensions {
    /** Density-independent pixels to whole pixels. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density).roundToInt()
}
