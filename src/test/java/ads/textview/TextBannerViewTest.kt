/*
 * Renders TextBannerView and checks the label's text, colours, gravity and line limit, its
 * RoundedDrawable background and the rendered callback. banner builds a view with a "Play now"
 * response and the given style, and render reports the view through the lambda that fills
 * rendered. Passing a shape applier to render replaces the drawable background.
 */
package ads.textview

import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.test.core.app.ApplicationProvider
import data.AdRepository
import drawable.RoundedDrawable
import model.BannerStyle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import response.BannerLoadedResponse

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xhdpi")
class TextBannerViewTest {
    private val rendered = mutableListOf<View>()

    private fun banner(style: BannerStyle) = TextBannerView(
        ApplicationProvider.getApplicationContext(), null, object : AdRepository {}, { rendered.add(it) }, null, null,
        BannerLoadedResponse(BannerLoadedResponse.Content("Play now"), style),
    )

    @Test
    fun drawsStyledTextOnRoundedBorderedBackgroundThenReportsRendered() {
        val view = banner(BannerStyle(
            textColor = Color.BLUE, backgroundColor = Color.YELLOW, maxLines = 2, cornerRadius = 4f,
            hasBorder = true, borderWidth = 3f, textAlignment = BannerStyle.TextAlignment.Start,
        ))
        view.render()
        val label = view.label
        assertEquals("Play now", label.text.toString())
        assertEquals(Color.BLUE, label.currentTextColor)
        assertEquals(Gravity.START or Gravity.CENTER_VERTICAL, label.gravity)
        assertEquals(2, label.maxLines)
        val background = label.background as RoundedDrawable
        assertEquals(Color.YELLOW, background.fillPaint.color)
        assertEquals(8f, background.cornerRadius)
        // Border 3dp = 6px in the text colour; the text sits 2dp (4px) higher.
        assertEquals(6f, background.strokePaint.strokeWidth)
        assertEquals(Color.BLUE, background.strokePaint.color)
        // Horizontal padding equals the 6 px border. Vertically the 4 px lift gives 6 − 4 = 2 at
        // the top and 6 + 4 = 10 at the bottom.
        assertEquals(listOf(6, 2, 6, 10), listOf(label.paddingLeft, label.paddingTop, label.paddingRight, label.paddingBottom))
        assertEquals(listOf<View>(view), rendered)
    }

    @Test
    fun borderNeedsTextColorAndShapeApplierReplacesBackground() {
        val view = banner(BannerStyle(hasBorder = true, borderWidth = 3f, cornerRadius = 5f))
        var applied: List<Any?> = emptyList()
        // The applier receives the container, the label, a radius of 10 px (5dp at xhdpi) and a
        // null border, since no textColor is given. The label is then left without a background.
        view.render { container, content, radius, border -> applied = listOf(container, content, radius, border) }
        assertEquals(listOf(view.adContainer, view.label, 10, null), applied)
        assertNull(view.label.background)

        val plain = banner(BannerStyle(hasBorder = false, textColor = Color.RED, borderWidth = 3f))
        plain.render()
        // With hasBorder false the stroke width is 0 even though borderWidth is 3.
        assertEquals(0f, (plain.label.background as RoundedDrawable).strokePaint.strokeWidth)
        assertSame(plain, rendered.last())
    }
}
