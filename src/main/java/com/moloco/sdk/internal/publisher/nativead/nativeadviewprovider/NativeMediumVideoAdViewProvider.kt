/*
 * Builds a medium native ad view that plays a VAST video next to a title, icon and CTA, plus
 * optional sponsored, rating and privacy elements, all rendered through a Compose wrapper.
 * createNativeAdView needs the title, icon, CTA and the video under key 3 in assets.videos, and
 * returns null otherwise. When they are present, it tears down the previous controller and scope,
 * then creates a fresh main-thread scope and AdController. It forwards the controller's events to
 * the callbacks, starts playback and hands the controller to the template. Both are kept in fields
 * so that destroy, or the next successful call, can release them.
 */
package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import android.app.Activity
import android.view.View
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeMediumVideo
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeMediumVideoData
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.NativeAdViewProvider
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.PreparedNativeAssets
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdControllerEvent
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class NativeMediumVideoAdViewProvider(
    private val externalLinkHandler: ExternalLinkHandler,
) : NativeAdViewProvider {

    /**
     * Collects the controller's events on the main thread; it is replaced on each successful
     * createNativeAdView and cancelled by destroy.
     */
    private var scope: CoroutineScope? = null
    private var vastAdController: AdController? = null

    override fun createNativeAdView(
        activity: Activity,
        customUserEventBuilderService: CustomUserEventBuilderService,
        assets: PreparedNativeAssets,
        onAssetClick: (clickType: Int?) -> Unit,
        onVastCompletionStatus: (isCompleted: Boolean) -> Unit,
        privacyButtonRequired: Boolean,
        onPrivacyClick: () -> Unit,
        onError: (errorType: Int) -> Unit,
    ): View? {
        // A missing required asset returns null before any state changes, so a failed call leaves
        // an earlier controller and scope running.
        val title = assets.provideTitle(onAssetClick) ?: return null
        val icon = assets.provideIcon(onAssetClick) ?: return null
        val cta = assets.provideCTAText(onAssetClick) ?: return null
        // The same key selects the video from assets.videos and is reported as errorType through
        // onError.
        val videoAssetId = 3
        val video = assets.videos[videoAssetId] ?: return null

        // Releases the earlier controller and cancels its scope, so events from a previous ad
        // cannot reach this call's callbacks.
        destroy()
        val scope = MainScope()
        this.scope = scope
        val controller = AdController(
            video.vastAd,
            externalLinkHandler,
            activity,
            customUserEventBuilderService,
            true,
            false,
            0,
            0,
            0,
            false,
            false,
        )
        vastAdController = controller
        // Complete reports true and Skip reports false to onVastCompletionStatus; all other events
        // are ignored, and collection stops once the scope is cancelled.
        controller.event.onEach { event ->
            when (event) {
                AdControllerEvent.Complete -> onVastCompletionStatus(true)
                AdControllerEvent.Skip -> onVastCompletionStatus(false)
                AdControllerEvent.Error -> onError(videoAssetId)
                else -> { /* Do nothing */ }
            }
        }.launchIn(scope)

        // Playback is started here, before the view is returned.
        controller.show()

        return NativeAdComposeViewWrapper(
            activity = activity,
            content = {
                NativeMediumVideo(
                    it,
                    NativeMediumVideoData(
                        video = NativeMediumVideoData.Video(
                            controller,
                            video.createOnClick(onAssetClick),
                        ),
                        title = title,
                        sponsored = assets.provideSponsored(onAssetClick),
                        icon = icon,
                        rating = assets.provideRating(onAssetClick),
                        cta = cta,
                        privacyOnClick = createPrivacyOnClick(privacyButtonRequired, onPrivacyClick),
                        mainLinkOnClick = createContainerOnClick(onAssetClick),
                    ),
                )
            },
        )
    }

    /**
     * The controller is destroyed before its event scope is cancelled. Both fields are nulled, so
     * a second call does nothing.
     */
    override fun destroy() {
        vastAdController?.destroy()
        vastAdController = null
        scope?.cancel()
        scope = null
    }
}
