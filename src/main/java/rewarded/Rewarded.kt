package rewarded

import adinfo.AdInfo
import adslog.AdsLog
import android.app.Activity
import com.lorrafen.ads.controller.openad.StateWatcher
import com.lorrafen.ads.core.state.event.eventNameOf
import io.reactivex.Observable
import io.reactivex.functions.Consumer

/** A loaded rewarded ad. States: 0 IDLE, 1 EXPIRED, 2 SHOW_REQUESTED, 3 PLAYING, 4 PLAYBACK_ERROR, 5 CLICKED, 6 COMPLETED, 7 CLOSED, 8 DESTROYED. */
interface Rewarded {
    val ad: AdInfo
    val isShowing: Boolean
    val stateObservable: Observable<Int>
    fun show(activity: Activity, placement: String): Boolean
    fun destroy()
}

interface RewardedStateFix

/** Logs the screen events seen while the rewarded ad lives. */
class RewardedStateFixImpl(
    private val rewarded: Rewarded,
    stateObservable: Observable<Int>
) : StateWatcher(stateObservable), RewardedStateFix {
    override fun onStateChanged(event: Int) {
        AdsLog.logger.logger.fine("[AD: ${rewarded.ad}] event ${eventNameOf(event)}, showing=${rewarded.isShowing}")
    }
}

/** Logs each state the rewarded ad takes. */
class RewardedStateObserver(private val rewarded: Rewarded) : Consumer<Int> {
    override fun accept(state: Int) {
        AdsLog.logger.logger.info("[AD: ${rewarded.ad}] state $state")
    }
}
