package app.miromex

import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener

/** A post-bid interstitial listener: DemandOnlyListenerRouter gives it only the events of its instance id. */
interface PostBidInterstitialListener : ISDemandOnlyInterstitialListener {
    val instanceId: String
}

/** The rewarded counterpart of PostBidInterstitialListener. */
interface PostBidRewardedVideoListener : ISDemandOnlyRewardedVideoListener {
    val instanceId: String
}
