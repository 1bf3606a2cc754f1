// Stand-in for the BidMachine SDK's banner classes (not on Maven Central), under the renamed names
// the project's files use: f_2 = banner view, d_2 = banner request (b_2 its builder), e_2 = banner
// size, g_2 = banner listener. The view "loads" by bidding STAND_IN_BID against the request's floor:
// at or under it, it fills with a plain grey placeholder and reports loaded; above, it reports a
// failure. Results are posted to the main thread, as the SDK does.
package vw

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import g20.a_2
import io.bidmachine.AdRequest
import io.bidmachine.PriceFloorParams
import io.bidmachine.o0_2

enum class e_2(val width: Int, val height: Int) { Size_320x50(320, 50), Size_728x90(728, 90) }

class d_2 private constructor(val size: e_2, val priceFloor: Double) : AdRequest<d_2, Any, Any>() {
    class b_2 {
        private var size = e_2.Size_320x50
        private var floor = 0.0
        fun a(size: e_2): b_2 = apply { this.size = size }
        fun setPriceFloorParams(params: PriceFloorParams): b_2 = apply { floor = params.floor }
        fun build() = d_2(size, floor)
    }
}

open class g_2 {
    open fun onAdLoaded(ad: f_2) = Unit
    open fun onAdLoadFailed(ad: f_2, error: a_2) = Unit
    open fun onAdClicked(ad: f_2) = Unit
}

class f_2(context: Context) : FrameLayout(context) {
    private var listener: g_2? = null
    var auctionResult: Any? = null
        private set
    var isDestroyed = false
        private set

    fun setListener(listener: g_2?) {
        this.listener = listener
    }

    fun load(request: d_2) {
        Handler(Looper.getMainLooper()).post {
            if (isDestroyed) return@post
            if (request.priceFloor <= STAND_IN_BID) {
                setBackgroundColor(Color.LTGRAY)
                auctionResult = o0_2(STAND_IN_BID, "USD", "stand-in-${request.size}")
                setOnClickListener { listener?.onAdClicked(this) }
                listener?.onAdLoaded(this)
            } else {
                listener?.onAdLoadFailed(this, a_2("No fill"))
            }
        }
    }

    fun destroy() {
        isDestroyed = true
        listener = null
    }

    companion object {
        const val STAND_IN_BID = 1.0
    }
}
