package adclick

/** Told whether the ad view's click was handled, that is, whether its url opened. */
interface ClickCallback {
    fun clickHandled()
    fun clickHandleError()
}
