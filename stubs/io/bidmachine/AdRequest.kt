// Stand-in for the BidMachine SDK's ad request base (not on Maven Central): it keeps whether the
// mediation reported the request won or lost.
package io.bidmachine

abstract class AdRequest<SelfType, AdRequestParams, UnifiedAdRequestParams> {
    var mediationResult: Boolean? = null
        private set

    fun notifyMediationWin() {
        mediationResult = true
    }

    fun notifyMediationLoss() {
        mediationResult = false
    }
}
