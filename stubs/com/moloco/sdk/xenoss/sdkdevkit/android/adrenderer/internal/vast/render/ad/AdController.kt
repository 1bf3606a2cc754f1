package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

import android.content.Context
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Stand-in for the Moloco SDK's VAST renderer (a renderer is not rebuilt here): a parsed VAST ad, its player's
 * view model and the controller that plays it. The controller reports the player's events on [event];
 * nothing plays, so it reports only what [onEvent] is told.
 */
class VastAd(val mediaUri: String)

interface AdViewModel

enum class AdControllerEvent { Show, Complete, Skip, Error, Dismiss }

class AdController(
    val ad: VastAd,
    private val externalLinkHandler: ExternalLinkHandler,
    context: Context,
    customUserEventBuilderService: CustomUserEventBuilderService,
    val mute: Boolean,
    val overrideLinearGoNextActionEnabled: Boolean,
    val linearGoNextActionDelaySeconds: Int,
    val companionGoNextActionDelaySeconds: Int,
    val decGoNextActionDelaySeconds: Int,
    val autoStoreOnComplete: Boolean,
    val autoStoreOnSkip: Boolean,
) : AdViewModel {
    private val events = MutableSharedFlow<AdControllerEvent>(extraBufferCapacity = 8)
    val event: SharedFlow<AdControllerEvent> = events
    var isShown = false; private set

    fun show() {
        isShown = true
        onEvent(AdControllerEvent.Show)
    }

    /** What the player reports: forwarded to the collectors of [event]. */
    fun onEvent(e: AdControllerEvent) {
        events.tryEmit(e)
    }

    fun destroy() {
        isShown = false
    }
}
