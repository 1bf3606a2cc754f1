/*
 * Draws a circular countdown: a filled background disk, a stroked arc whose length follows
 * progressPercent, and in the middle either a tinted icon or the countdown number. onSizeChanged
 * derives the centre, arc inset and inner image size from the view width and rescales any stored
 * source bitmap. setImage scales with the last computed size, so an image set before layout stays
 * unscaled until onSizeChanged scales it. Callers set progressPercent and countdownValue directly,
 * and onDraw reads them on the next invalidation.
 */
package com.lorrafen.crosspromo.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LightingColorFilter
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import theme.CrossPromoTheme

internal class CircleCountdownView(context: Context, attrs: AttributeSet?) :
    View(context, attrs, 0) {

    /**
     * In Canvas arc angles 0 points to 3 o'clock and angles run clockwise, so 270 starts the arc
     * at 12 o'clock.
     */
    private val startAngle: Float = 270f

    private val strokeColor: Int = CrossPromoTheme.buttonColor
    private var strokePadding: Float

    private val backgroundPaint: Paint
    private val progressPaint: Paint
    private val imagePaint: Paint
    private val textPaint: Paint

    private var arcInset = 0f
    private var centerX = 54f
    private var centerY = 54f

    private var sourceImage: Bitmap? = null
    private var scaledImage: Bitmap? = null
    private var imageSize = 0

    var progressPercent: Int = 100
    private val arcBounds = RectF()
    var countdownValue = 0L

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)

        // Computed once at construction as the smallest of 5 and the four paddings: paddings of 8
        // give 5, while a left padding of 2 gives 2.
        strokePadding = listOf(5, paddingLeft, paddingRight, paddingTop, paddingBottom)
            .minOrNull()?.toFloat() ?: 0f

        backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG).apply {
            color = CrossPromoTheme.backgroundColor
            style = Paint.Style.FILL
        }

        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG).apply {
            color = strokeColor
            style = Paint.Style.STROKE
            strokeWidth = 5f
        }

        textPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG).apply {
            color = strokeColor
            style = Paint.Style.FILL
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
        }

        imagePaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG).apply {
            style = Paint.Style.FILL
            isAntiAlias = true
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With no number and no icon, nothing is drawn at all, not even the background circle.
        if (countdownValue == 0L && scaledImage == null) return

        // draw background circle and progress arc
        val sweep = 360f - (360 * progressPercent) * 0.01f
        // Both axes use centerX, so the circle is a square sized from the width only; for w=108
        // and strokePadding 5, arcInset is 12.25 and the bounds span 17.25 to 90.75.
        arcBounds.set(
            strokePadding + arcInset,
            strokePadding + arcInset,
            2f * centerX - strokePadding - arcInset,
            2f * centerX - strokePadding - arcInset
        )
        // A full 360-degree sweep with the FILL paint paints the whole background disk under the
        // arc.
        canvas.drawArc(
            arcBounds,
            0f,
            360f,
            false,
            backgroundPaint
        )
        // The sweep is 360 minus 3.6 times progressPercent: 100 gives 0 degrees, 25 gives 270, so
        // the arc grows clockwise from the top as progressPercent falls.
        canvas.drawArc(
            arcBounds,
            startAngle,
            sweep,
            false,
            progressPaint
        )

        // draw the icon, or the countdown number if there is no icon
        scaledImage?.let { sImage ->
            val imageEdge = (imageSize / 2).toFloat()

            // Offsetting by half the bitmap side centres the icon; the positions are truncated to
            // whole pixels before drawing.
            val xPos = centerX - imageEdge
            val yPos = centerY - imageEdge

            canvas.drawBitmap(
                sImage,
                xPos.toInt().toFloat(),
                yPos.toInt().toFloat(),
                imagePaint
            )
        } ?: run {
            val countdownText = countdownValue.toString()
            // The text size equals the icon side, so the number fills the same box the icon would.
            textPaint.textSize = imageSize.toFloat()
            val xPos = measuredWidth / 2
            // Ascent is negative, so subtracting the mean of descent and ascent moves the baseline
            // down until the glyphs are vertically centred.
            val yPos = measuredHeight / 2 - ((textPaint.descent() + textPaint.ascent()) / 2)
            canvas.drawText(countdownText, xPos.toFloat(), yPos.toInt().toFloat(), textPaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The inset is a quarter of the radius left after padding: w=108 with padding 5 gives 0.25
        // * 98 / 2 = 12.25.
        arcInset = (0.25f * (w - 2 * strokePadding) / 2f)
        centerX = w.toFloat() / 2
        centerY = h.toFloat() / 2
        // The icon side is the radius inside the arc: 54 - 5 - 12.25 = 36.75, truncated to 36.
        imageSize = (centerX - strokePadding - arcInset).toInt()
        sourceImage?.let { sImage ->
            if (imageSize > 0) {
                // Scaling always starts from the unscaled source, so repeated size changes do not
                // compound scaling or tinting.
                scaledImage = Bitmap.createScaledBitmap(sImage, imageSize, imageSize, true)
                drawBitmapToCaches()
            }
        }
    }

    fun setImage(image: Bitmap?) {
        // Before the first layout imageSize is 0, so the bitmap is kept as given and onSizeChanged
        // scales it later.
        if (image == null || imageSize <= 0) {
            sourceImage = image
            scaledImage = image
        } else {
            sourceImage = image
            scaledImage = Bitmap.createScaledBitmap(image, imageSize, imageSize, true)
            drawBitmapToCaches()
            // progressPercent is reset to 100 only on this scaled path, which gives a zero-length
            // arc.
            progressPercent = 100
        }
        // postInvalidate rather than invalidate lets setImage be called off the UI thread.
        this.postInvalidate()
    }

    // tints the scaled image in place with the stroke color
    private fun drawBitmapToCaches() {
        // LightingColorFilter multiplies each colour channel by strokeColor and adds 0, so white
        // pixels become strokeColor and black stays black; the bitmap is drawn onto itself and
        // then returned.
        scaledImage = scaledImage?.let { sImage ->
            val paint = Paint()
            paint.colorFilter = LightingColorFilter(
                strokeColor, 0
            )
            val canvas = Canvas(sImage)
            canvas.drawBitmap(
                sImage,
                0f,
                0f,
                paint
            )
            sImage
        }
    }
}
