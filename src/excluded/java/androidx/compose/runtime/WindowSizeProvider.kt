/*
 * Produces a screen size by caseIndex: case 0 delegates to ComposerImpl.a, and any other index
 * measures the window for the DeviceInfo context. On API 30 and up it subtracts navigation bar and
 * display cutout insets from the current window bounds. Below that it reads the default display
 * size. Either way the Point, possibly null, goes to DeviceInfo.screenSizeOf.
 */
package androidx.compose.runtime

import android.graphics.Point
import android.os.Build
import android.view.WindowInsets
import deviceinfo.DeviceInfo
import systemservices.SystemServices

class WindowSizeProvider(val subject: Any, val caseIndex: Int) : Function0<Any?> {
                override fun invoke(): Any? {
 when (caseIndex) {
0 -> { 
        return ComposerImpl.a(subject as ComposerImpl)
    }
else -> {}
}
var tmp0_this = subject as DeviceInfo
        var a = tmp0_this.context;
// Stays null when no window manager or metrics are available.
var point: Point? = null;

 if (Build.VERSION.SDK_INT >= 30) {
                val windowManager  = SystemServices.getWindowManager(a.applicationContext)
                val rect = windowManager?.getCurrentWindowMetrics()

                if (rect != null) {

                    val windowInsets = rect.windowInsets
                    // Ignoring visibility counts bars even while hidden; e.g. bounds 1080x2400
                    // with a bottom inset of 126 and no others give 1080x2274.
                    val insets =
                        windowInsets.getInsetsIgnoringVisibility(
                            WindowInsets.Type.navigationBars() or WindowInsets.Type.displayCutout()
                        )

                    val insetsWidth = insets.right + insets.left
                    val insetsHeight = insets.top + insets.bottom

                    point = Point()
                    // Gets all excluding insets
                    val bounds = rect.bounds

                    point.x = bounds.width() - insetsWidth
                    point.y = bounds.height() - insetsHeight

                }
            }else{
                val windowManager = SystemServices.getWindowManager(a)
                if (windowManager != null) {
                    val defaultDisplay = windowManager.defaultDisplay
                    point = Point()
                    defaultDisplay.getSize(point)
                }
            }

 return DeviceInfo.screenSizeOf(point)
    }

    }
