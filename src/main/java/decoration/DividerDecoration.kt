/*
 * Draws a line along the bottom edge of each attached child on every redraw of the list, but only
 * for rows whose holder's view type is listed; other rows get no line.
 */
package decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView

/** Draws a one-pixel divider under each row whose view type is in [viewTypes]. */
class DividerDecoration(context: Context, private val viewTypes: Set<Int>) : RecyclerView.ItemDecoration() {
    /**
     * The width is the display density in pixels, so 2.0 on a density of 2.0.
     */
    private val paint = Paint().apply { color = 0x1F000000; strokeWidth = context.resources.displayMetrics.density }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val holder = parent.getChildViewHolder(child)
            if (holder.itemViewType in viewTypes) {
                val y = child.bottom.toFloat()
                c.drawLine(child.left.toFloat(), y, child.right.toFloat(), y, paint)
            }
        }
    }
}
