/*
 * Draws a rounded rectangle filled with fillPaint and, when the stroke width is above zero,
 * outlined with strokePaint. setCornerRadius and setStroke invalidate the drawable, so the next
 * draw uses the new values. State.update picks the fill colour for the current drawable state.
 */
package drawable

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/** A rounded rectangle filled in one colour, with an optional stroke. */
class RoundedDrawable : Drawable() {
    inner class State {
        var tintList: ColorStateList? = null
        var fillColor: ColorStateList? = null

        /** Takes the fill colour for the drawable's current state. */
        fun update() {
            // When the state has no match, the list's default colour is used; with no fill list,
            // the paint keeps its colour.
            fillColor?.let { fillPaint.color = it.getColorForState(getState(), it.defaultColor) }
            invalidateSelf()
        }
    }

    /**
     * The getter is renamed on the JVM because one named getState would clash with
     * Drawable.getState.
     */
    @get:JvmName("getShapeState")
    val state = State()
    val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    var cornerRadius = 0f
        private set
    private val rect = RectF()

    fun setCornerRadius(radius: Int) {
        cornerRadius = radius.toFloat()
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        rect.set(bounds)
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, fillPaint)
        if (strokePaint.strokeWidth > 0f) {
            // A stroke is centred on its path, so insetting by half the width keeps it inside the
            // bounds; a width of 4 insets by 2.
            val half = strokePaint.strokeWidth / 2
            rect.inset(half, half)
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, strokePaint)
        }
    }

    override fun setAlpha(alpha: Int) {
        fillPaint.alpha = alpha
        strokePaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        fillPaint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    companion object {
        @JvmStatic
        fun setStroke(drawable: RoundedDrawable, width: Int, color: Int) {
            drawable.strokePaint.strokeWidth = width.toFloat()
            drawable.strokePaint.color = color
            drawable.invalidateSelf()
        }
    }
}
