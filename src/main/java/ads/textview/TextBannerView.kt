/*
 * Banner view that shows its creative as one styled TextView. The base class calls renderContent
 * to copy text and style settings onto the label, then notifies the render listener. It calls
 * applyBackground to draw a rounded, filled and optionally bordered background. Both methods read
 * the same style object, so border width and text color affect the padding as well as the stroke.
 */
package ads.textview

import actions.CreativeFactory
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import banner.BaseBannerView
import data.AdRepository
import drawable.RoundedDrawable
import drawable.ShapeApplier
import events.AdEvents
import model.Border
import model.DisplayCallbacks
import response.BannerLoadedResponse
import tracking.ViewSession
import ui.Dimensions

class TextBannerView(
    context: Context,
    creativeFactory: CreativeFactory?,
    repository: AdRepository,
    displayCallbacks: DisplayCallbacks?,
    internalCallbacks: AdEvents.Listener?,
    viewSession: ViewSession?,
    bannerLoadedResponse: BannerLoadedResponse?
) : BaseBannerView(
    context,
    creativeFactory,
    repository,
    displayCallbacks,
    internalCallbacks,
    viewSession,
    bannerLoadedResponse
) {
    /**
     * This single label is both the rendered content and the view that receives the background.
     */
    val label = TextView(context)
    override fun applyBackground(
        view: View?,
        shape: ShapeApplier?
    ) {
        val params = this.style
        // The corner radius is converted from dp to px, and a missing value gives square corners.
        val padding = params.cornerRadius?.let { Dimensions.dpToPx(context, it) } ?: 0
        val textColor = params.textColor
        // A border is built only when hasBorder is true, a text color exists and the converted
        // width is positive; the border reuses the text color.
        val args = if (params.hasBorder == true && textColor != null) {
            params.borderWidth?.let { size ->
                Dimensions.dpToPx(context, size)
            }?.takeIf { it > 0 }?.let { thickness -> Border(thickness, textColor) }
        } else {
            null
        }
        // A supplied ShapeApplier takes over all background work, so none of the fill, radius or
        // padding below is applied.
        if (shape != null) {
            shape.apply(adContainer, label, padding, args)
            return
        }
        val drawable = RoundedDrawable()
        // A missing background color becomes 0, which is a fully transparent ARGB color.
        val backgroundColor = params.backgroundColor ?: 0
        val state = drawable.state
        val fill = ColorStateList.valueOf(backgroundColor)
        // The tint is cleared and the fill state updated before the paint color is set, so the
        // stored state and the paint hold the same color.
        state.tintList = null
        state.fillColor = fill
        state.update()
        drawable.fillPaint.color = backgroundColor
        drawable.invalidateSelf()
        drawable.setCornerRadius(padding)
        if (args != null) {
            val inset = args.width
            RoundedDrawable.setStroke(drawable, inset, args.color)
            // Padding matches the stroke width, moved up by 2dp. Example: with a 6px inset and 2dp
            // equal to 4px, the padding is 6 left and right, 2 on top and 10 at the bottom.
            label.setPadding(
                inset,
                inset - Dimensions.dpToPx(context, 2f),
                inset,
                Dimensions.dpToPx(context, 2f) + inset
            )
        }
        label.background = drawable
    }

    override fun renderContent() {
        label.text = content.text
        val params = style
            params.textColor?.let { label.setTextColor(it) }
            // Only a positive size is applied, in dip units; otherwise the TextView keeps its
            // current size.
            params.textSize?.takeIf { it > 0f }?.let { label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, it) }
            params.fontStyle?.let { label.typeface = Typeface.create(Typeface.DEFAULT, it.typefaceStyle) }
            params.maxLines?.takeIf { it > 0 }?.let { label.maxLines = it }
            params.lineSpacing?.let { spacing ->
                val scaledSpacing = Dimensions.dpToPx(context, spacing)
                label.setLineSpacing(scaledSpacing.toFloat(), 1f)
            }
            // The horizontal alignment from the style is always combined with vertical centering.
            label.gravity = params.textAlignment.gravity or Gravity.CENTER_VERTICAL
            // The shadow radius and both offsets are all 1dp in pixels, and a shadow is drawn only
            // when a shadow color is set.
            params.shadowColor?.let { color ->
                val shadowOffset = Dimensions.dpToPx(context, 1f).toFloat()
                label.setShadowLayer(Dimensions.dpToPx(context, 1f).toFloat(), shadowOffset, shadowOffset, color)
            }
            label.includeFontPadding = false
        // The listener is notified only after every style property has been applied.
        renderListener.onRendered(this)
    }
    override fun contentView(): View {
        return label
    }
}
