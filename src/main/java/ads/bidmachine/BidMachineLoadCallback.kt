/*
 * Completes a suspended banner load when the banner view reports back. On success it builds AdInfo
 * from the auction result, wraps the view in a BidMachineBannerAd and resumes with a success
 * carrying both the requested floor and the revenue. On failure it releases the view through
 * destroyIfLoaded and resumes with a failure. Resuming happens only while the continuation is
 * active, so a callback arriving after cancellation changes nothing.
 */
package ads.bidmachine

import g20.a_2
import i3.AdInfo
import io.bidmachine.o0_2
import j5.LoadParams
import kotlinx.coroutines.CancellableContinuation
import l5.AdSettings
import uc.LoadResult
import vw.d_2
import vw.f_2
import vw.g_2
import zc.LoadConfig
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume

internal class BidMachineLoadCallback(
    private val config: LoadConfig,
    private val owner: BidMachineBannerLoader,
    private val startTime: Long,
    private val placement: String,
    private val loadParams: LoadParams,
    private val ad: f_2,
    private val request: d_2,
    private val loaded: AtomicBoolean,
    private val continuation: CancellableContinuation<LoadResult>,
    private val price: Double
) : g_2() {

    override fun onAdLoaded(ad: f_2) {
        val auctionResult = ad.auctionResult
        // Revenue comes from the auction result when one exists, otherwise from the config price.
        val revenue = if (auctionResult != null) (auctionResult as o0_2).c else config.price

        val adInfo = AdInfo(
            owner.adType,
            config.lineItem,
            revenue,
            startTime,
            owner.clock.now(),
            owner.provider.adNetwork,
            placement,
            (ad.auctionResult as o0_2?)?.d,
            currency = (ad.auctionResult as o0_2?)?.b
        )

        val adSettings = AdSettings(adInfo, loadParams, true, config, owner.bannerConfig)
        val adContainer = BidMachineBannerAd(
            bidType = owner.bidType,
            adView = this.ad,
            adInfo = adInfo,
            adSettings = adSettings,
            request = request,
        )

        if (continuation.isActive) {
            // Clearing the flag transfers the view to the result, so a later cancellation cleanup
            // leaves it untouched.
            loaded.set(false)

            val result = LoadResult.Success(
                owner.bidType,
                owner.adNetwork,
                owner.priority,
                placement,
                price,
                revenue,
                adContainer
            )

            continuation.resume(result)
        }
    }

    override fun onAdLoadFailed(ad: f_2, error: a_2) {
        BidMachineBannerLoader.destroyIfLoaded(owner, loaded, this.ad)

        val result = owner.failure(placement, error.b)

        if (continuation.isActive) {
            continuation.resume(result)
        }
    }
}
