/*
 * Holds a text creative's optional look, and its enums turn each choice into the Android constant
 * a view takes.
 */
package model

import android.graphics.Typeface
import android.view.Gravity

/** How a text creative looks; unset values keep the view's defaults. */
class BannerStyle(
    val textColor: Int? = null,
    val backgroundColor: Int? = null,
    val textSize: Float? = null,
    val fontStyle: FontStyle? = null,
    val maxLines: Int? = null,
    val lineSpacing: Float? = null,
    val textAlignment: TextAlignment = TextAlignment.Center,
    val shadowColor: Int? = null,
    val cornerRadius: Float? = null,
    val hasBorder: Boolean? = null,
    val borderWidth: Float? = null,
) {
    /**
     * Each value pairs with the Typeface style constant passed when setting the typeface.
     */
    enum class FontStyle(val typefaceStyle: Int) { Normal(Typeface.NORMAL), Bold(Typeface.BOLD), Italic(Typeface.ITALIC), BoldItalic(Typeface.BOLD_ITALIC) }

    /**
     * Center maps to horizontal centring only, so vertical placement stays with the view.
     */
    enum class TextAlignment(val gravity: Int) { Start(Gravity.START), Center(Gravity.CENTER_HORIZONTAL), End(Gravity.END) }
}
