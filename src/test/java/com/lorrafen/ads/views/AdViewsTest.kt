/*
 * Tests two ad views: a wrapper layout that reports taps and its laid-out size as streams, and a
 * banner that rounds its laid-out size to standard ad sizes in dp.
 */
package com.lorrafen.ads.views

import android.graphics.Rect
import android.os.SystemClock
import android.util.Size
import android.view.MotionEvent
import com.lorrafen.ads.networks.mopub.mediator.banner.MoPubBannerView
import com.lorrafen.ads.safety.adtracker.AdWrapFrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdViewsTest {

    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun adWrapReportsTapsAndSizes() {
        val layout = AdWrapFrameLayout(context)
        val clicks = layout.clickObservable.test()
        val sizes = layout.sizeObservable.test()
        // No size is emitted before the first layout.
        sizes.assertNoValues()
        val t = SystemClock.uptimeMillis()
        // A down and an up at the same point, 50 ms apart, count as one click.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        assertEquals(1, clicks.values().size)
        layout.layout(0, 0, 320, 50)
        // The first layout emits its size with an empty Rect.
        sizes.assertValue(Size(320, 50) to Rect())
    }

    @Test
    fun moPubBannerSnapsToStandardSizes() {
        val banner = MoPubBannerView(context)
        val density = context.resources.displayMetrics.density
        // Bounds are given in px, converted from dp through density. 300x49 dp snaps to 320x50.
        banner.layout(0, 0, (300 * density).toInt(), (49 * density).toInt())
        assertEquals(50, banner.getAdHeight())
        assertEquals(320, banner.getAdWidth())
        // 700x89 dp snaps to 728x90.
        banner.layout(0, 0, (700 * density).toInt(), (89 * density).toInt())
        assertEquals(90, banner.getAdHeight())
        assertEquals(728, banner.getAdWidth())
    }
}
