package j5

import android.view.View
import c4.BidType
import i3.AdInfo
import l5.AdSettings
import java.util.concurrent.atomic.AtomicInteger

/** What the host asked to load with (its screen placement). */
class LoadParams(val placement: String)

/**
 * A loaded ad. States: 0 loaded, 1 shown, 2 clicked, 3 destroyed; a state never goes back, and
 * destroyed is final.
 */
abstract class AdBase(val adInfo: AdInfo, val adSettings: AdSettings) {
    private val state = AtomicInteger(0)

    val currentState: Int get() = state.get()

    abstract val bidType: BidType
    abstract val view: View?
    abstract fun show(): Boolean
    abstract fun notifyWin(): Boolean
    abstract fun notifyLoss(): Boolean

    open fun destroy() {
        state.set(3)
    }

    fun changeState(newState: Int): Boolean {
        while (true) {
            val current = state.get()
            if (current == 3 || newState <= current) return false
            if (state.compareAndSet(current, newState)) return true
        }
    }
}
