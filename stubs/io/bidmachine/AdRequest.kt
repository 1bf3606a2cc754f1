// Stand-in for the BidMachine SDK's ad request base (not on Maven Central): it keeps whether the
// mediation reported the request won or lost, builds the placement parts of a bid token (one
// header-bidding ad unit per registered network that takes part and has a config for the format)
// and can be destroyed.
package io.bidmachine

import android.content.Context
import com.explorestack.protobuf.adcom.Placement
import com.google.protobuf.Any as ProtoAny
import com.google.protobuf.Message
import io.bidmachine.protobuf.headerbidding.HeaderBiddingPlacement

abstract class AdRequest<SelfType, AdRequestParams, UnifiedAdRequestParams>(val adFormat: AdFormat = AdFormat.BANNER) {
    var mediationResult: Boolean? = null
        private set
    var isDestroyed = false
        private set

    fun notifyMediationWin() {
        mediationResult = true
    }

    fun notifyMediationLoss() {
        mediationResult = false
    }

    fun destroy() {
        isDestroyed = true
    }

    /** A display placement for banners and native ads, a video one for the full-screen formats. */
    fun collectPlacementFormats(context: Context, adNetworks: List<String>, unused: Any?): List<Message.Builder> {
        val hb = HeaderBiddingPlacement.newBuilder()
        for (network in NetworkRegistry.getNetworks()) {
            val params = network.mediationConfigs[adFormat] ?: continue
            if (adNetworks.isEmpty() || network.name in adNetworks) {
                hb.addAdUnits(HeaderBiddingPlacement.AdUnit.newBuilder().setBidder(network.name).putAllCustomParams(params))
            }
        }
        val ext = ProtoAny.pack(hb.build())
        return listOf(
            if (adFormat is AdFormat.Banner || adFormat is AdFormat.Native) Placement.DisplayPlacement.newBuilder().addExtProto(ext)
            else Placement.VideoPlacement.newBuilder().addExtProto(ext)
        )
    }

    abstract class AdRequestBuilderImpl<Request : AdRequest<*, *, *>>(protected val config: AdPlacementConfig) {
        abstract fun build(): Request
    }
}
