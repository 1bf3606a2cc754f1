package ads.callback

import adclick.ClickCallback
import links.BooleanCallback

/** Reports the result of opening a clicked url to the ad view's click callback. */
class FullscreenClickHandler(private val callback: ClickCallback) : BooleanCallback {
    override fun execute(result: Boolean) {
        if (result) callback.clickHandled() else callback.clickHandleError()
    }
}
