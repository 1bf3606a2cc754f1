package theme

import android.graphics.Color

/** The colours of the cross-promotion screens: a light ring and text on a dark, see-through disc. */
object CrossPromoTheme {
    val buttonColor: Int = Color.WHITE
    val backgroundColor: Int = Color.argb(0x99, 0x20, 0x20, 0x20)
}
