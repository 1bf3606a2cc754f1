package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

/** Stand-in for the Moloco SDK's ad renderer: opens a click-through link (passed to the video ad controller). */
fun interface ExternalLinkHandler {
    operator fun invoke(url: String)
}
