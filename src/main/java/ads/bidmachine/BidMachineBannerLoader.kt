/*
 * Loads one banner by suspending until the banner view's listener reports success or failure. load
 * sizes a view for the device, attaches it to the host and builds a request carrying the bid's
 * price floor. It then passes the continuation to a BidMachineLoadCallback. A shared AtomicBoolean
 * marks whether this loader still owns the view. The callback clears it on success. Failure and
 * cancellation go through destroyIfLoaded, which releases the view on the main thread only while
 * the flag is still set.
 */
package ads.bidmachine

import android.os.Handler
import android.os.Looper
import im.isTablet
import im.release
import io.bidmachine.PriceFloorParams
import kotlinx.coroutines.suspendCancellableCoroutine
import m5.BannerConfig
import md.ThreadUtils
import r8.LoaderParams
import uc.LoadRequest
import uc.LoadResult
import vw.d_2
import vw.e_2
import vw.f_2
import w2.PriceInfo
import zc.BannerLoaderBase
import zc.LoadConfig
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level

/**
 * Loader for BidMachine banner network.
 */
internal class BidMachineBannerLoader(
    params: LoaderParams
) : BannerLoaderBase<String, BidMachineBannerBidder>(
    params.bidder,
    params.dependencies.bannerConfig.baseConfig,
) {

    val bannerConfig: BannerConfig = params.dependencies.bannerConfig

    override suspend fun load(
        bid: Triple<*, PriceInfo, String>?,
        loadRequest: LoadRequest,
        startTime: Long
    ): LoadResult {
        val config = loadRequest as LoadConfig
        // With no bid the floor is 0.0 and no placement name is passed on.
        val priceFloor = bid?.second?.price ?: 0.0
        val placement = bid?.third ?: ""

        val level = Level.CONFIG
        val logger = logger
        if (logger.isEnabled) {
            logger.javaLogger.log(level, "[BidMachineBanner] process request with priceFloor $priceFloor")
        }
        val host = host
        // Without a registered host, no view is created and a failure is returned immediately.
        val loadParams = host?.loadParams ?: return failure(placement, "Not registered.")
        return suspendCancellableCoroutine { continuation ->
            val context = host.context
            // Tablets get a 728x90 banner, other devices 320x50.
            val adSize = if (context.isTablet()) {
                e_2.Size_728x90
            } else {
                e_2.Size_320x50
            }

            val ad = f_2(context)
            host.attach(ad)

            val builder = d_2.b_2()
            builder.a(adSize)
            val request = builder
                .setPriceFloorParams(PriceFloorParams().addPriceFloor(priceFloor))
                .build()
            // Starts true because the loader owns the view until onAdLoaded clears it on handing
            // the view to the result.
            val loaded = AtomicBoolean(true)

            ad.setListener(
                BidMachineLoadCallback(
                    config = config,
                    owner = this,
                    startTime = startTime,
                    placement = placement,
                    loadParams = loadParams,
                    ad = ad,
                    request = request,
                    loaded = loaded,
                    continuation = continuation,
                    price = priceFloor
                )
            )

            continuation.invokeOnCancellation(
                ResumeOnFailure(
                    owner = this,
                    loaded = loaded,
                    ad = ad
                )
            )
            ad.load(request)
        }
    }

    companion object {
        @JvmStatic
        fun destroyIfLoaded(
            loader: BidMachineBannerLoader,
            loaded: AtomicBoolean,
            adView: f_2
        ) {
            // Off the main thread the same cleanup is posted to the main looper, where
            // DestroyRunnable rechecks the flag when it runs.
            if (ThreadUtils.isMainThread()) {
                if (loaded.get()) {
                    adView.run {
                        setListener(null)
                        destroy()
                        release()
                    }
                }
            } else {
                Handler(Looper.getMainLooper()).post(
                    DestroyRunnable(loaded, adView)
                )
            }
        }
    }
}
