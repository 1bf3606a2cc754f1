/*
 * Prepares the optional icon resource in the given scope and publishes the handler through a state
 * flow, exposing only its resource to observers. Destroy clears and destroys the handler, and a
 * flag lets a preparation that finishes late tear itself down. A click runs click tracking and
 * then opens the link, while display only runs display tracking.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

import android.content.Context
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.VastResource
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Implementation of the [VastPrivacyIcon] interface.
 * Handles VAST [icon] resource management and provides clicking and displaying functionality.
 */
private class VastPrivacyIconImpl(
    private val icon: VastResource?,
    widthPx: Int?,
    heightPx: Int?,
    private val clickLink: String?,
    scope: CoroutineScope,
    context: Context,
    private val customUserEventBuilderService: CustomUserEventBuilderService,
    private val externalLinkHandler: ExternalLinkHandler,
    private val trackClick: (() -> Unit)?,
    private val trackDisplay: (() -> Unit)?,
) : VastPrivacyIcon {

    /**
     * Holds the prepared handler. It is null until preparation succeeds and null again after
     * destroy.
     */
    private val iconResourceHandler = MutableStateFlow<PreparedVastResourceHandler?>(null)

    /**
     * Volatile so the preparation coroutine sees a destroy call made from another thread.
     */
    @Volatile
    private var isDestroyed = false

    init {
        scope.launch {
            var newIconResourceHandler: PreparedVastResourceHandler? = null
            try {
                // With no icon the handler stays null, and a missing width or height falls back to
                // zero.
                newIconResourceHandler = icon?.prepareVastResource(
                    context = context,
                    customUserEventBuilderService = customUserEventBuilderService,
                    externalLinkHandler = externalLinkHandler,
                    widthPx = widthPx ?: 0,
                    heightPx = heightPx ?: 0,
                    onLoaded = {},
                    onFailToLoad = {},
                )

                iconResourceHandler.value = newIconResourceHandler
                // If destroy ran during preparation, this tears down the handler that was just
                // published.
                if (isDestroyed) destroy()
            } catch (e: Exception) {
                // On failure, releases any prepared handler and marks this icon destroyed.
                newIconResourceHandler?.destroy()
                destroy()
            }
        }
    }

    /**
     * Started eagerly so the value follows the handler without any collector. It starts at null.
     */
    override val vastPrivacyIcon: StateFlow<PreparedVastResource?> =
        iconResourceHandler.map { handler -> handler?.resource }
            .stateIn(scope, SharingStarted.Eagerly, null)

    override fun destroy() {
        isDestroyed = true
        // The atomic swap to null hands the handler to one caller only, so it is destroyed at most
        // once.
        iconResourceHandler.getAndUpdate { null }?.destroy()
    }

    override fun onVastPrivacyIconClick() {
        // Without a click link, nothing is tracked or opened.
        clickLink?.let {
            trackClick?.invoke()
            externalLinkHandler.invoke(it)
        }
    }

    override fun onVastPrivacyIconDisplayed() {
        trackDisplay?.invoke()
    }
}
