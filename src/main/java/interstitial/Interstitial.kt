package interstitial

import adinfo.AdInfo
import adslog.AdsLog
import android.app.Activity
import com.lorrafen.ads.controller.openad.StateWatcher
import com.lorrafen.ads.core.state.event.eventNameOf
import io.reactivex.Observable
import io.reactivex.functions.Consumer

/** A loaded interstitial. States: 0 loaded, 1 expired, 2 show requested, 3 shown, 4 failed, 5 clicked, 6 closed, 7 destroyed. */
interface Interstitial {
    val ad: AdInfo
    val isShowing: Boolean
    val stateObservable: Observable<Int>
    fun show(activity: Activity, placement: String): Boolean
    fun destroy()
}

interface InterstitialStateFix

/** Logs the screen events seen while the interstitial lives. */
class InterstitialStateFixImpl(
    private val interstitial: Interstitial,
    stateObservable: Observable<Int>
) : StateWatcher(stateObservable), InterstitialStateFix {
    override fun onStateChanged(event: Int) {
        AdsLog.logger.logger.fine("[AD: ${interstitial.ad}] event ${eventNameOf(event)}, showing=${interstitial.isShowing}")
    }
}

/** Logs each state the interstitial takes. */
class InterstitialStateObserver(private val interstitial: Interstitial) : Consumer<Int> {
    override fun accept(state: Int) {
        AdsLog.logger.logger.info("[AD: ${interstitial.ad}] state $state")
    }
}
