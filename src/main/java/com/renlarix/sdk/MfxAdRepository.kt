/*
 * Loads ads for one placement. loadAd looks the placement up on RenlaRix; if it is absent, the
 * request is logged as a warning and the controller is queued for later. Otherwise it locks
 * session test mode, reports a load-start lifecycle event tagged with the protocol, and hands
 * itself to AdService. Each result goes to just one callback: responseCallback when the response
 * is non-null, errorCallback otherwise.
 */
package com.renlarix.sdk

import com.renlarix.sdk.internal.BasePlacement
import com.renlarix.sdk.internal.Callback
import com.renlarix.sdk.internal.RtbPlacement
import com.renlarix.sdk.internal.repository.AdRepository
import com.renlarix.sdk.internal.repository.AdRepositoryResponse

internal class MfxAdRepository(
    val adController: AdController,
    val placementId: String
) : AdRepository {
    /**
     * Reassigned on every loadAd call, so a failed lookup clears an earlier placement.
     */
    private var _placement: BasePlacement? = null
    val placement: BasePlacement?
        get() = _placement

    override fun loadAd(
        responseCallback: Callback<AdRepositoryResponse>,
        errorCallback: Callback<Int>
    ) {
        _placement = RenlaRix.getPlacement(placementId)
        if (_placement == null) {
            RenlaRix.logWarning("******************************* Warning *******************************")
            RenlaRix.logWarning("** The RenlaRix SDK is not yet initialized. Ad load request for placement $placementId is queued and will be processed after successful SDK init. Ensure that you initialize the SDK before sending ad requests. **")
            RenlaRix.logWarning("***********************************************************************")
            RenlaRix.queueAdLoadRequest(adController)
            return
        }
        adController.lockSessionTestMode()
        // RTB placements are reported as "openrtb" and all others as "http".
        val protocol = if (placement is RtbPlacement) "openrtb" else "http"
        adController.onAdLifecycleEvent(
            BaseAdLifecycleEvent.AD_DATA_LOAD_STARTED,
            mutableMapOf("protocol" to protocol)
        )
        AdService.loadAd(this) { response, errorCode ->
            if (response != null) {
                responseCallback.onResult(response)
            } else {
                errorCallback.onResult(errorCode)
            }
        }
    }
}
