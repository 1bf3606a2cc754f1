/*
 * Works as a single-argument function chosen by kind. Kind 0 forwards an Offset to
 * DragGestureDetectorKt.g, and any other kind draws the scope's content clipped to its left half.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipRect

class ClipContentDrawer(@JvmField val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> DragGestureDetectorKt.g(input as Offset)
        else -> with(input as ContentDrawScope) {
            /// Define the clip region before drawing content
            val halfWidth = size.width / 2f
            // Right is set to half the width, and left and top default to 0, so a 200-pixel-wide
            // scope shows only x from 0 to 100. Intersect narrows any existing clip instead of
            // replacing it.
            clipRect(right = halfWidth, clipOp = ClipOp.Intersect) { drawContent() }
        }
    }
}
