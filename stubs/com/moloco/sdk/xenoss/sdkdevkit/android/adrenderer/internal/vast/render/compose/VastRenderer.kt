package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdViewModel

/**
 * Stand-in for the Moloco SDK's VAST renderer (a renderer is not rebuilt here): the video area is a plain
 * box in the background colour. The click overrides replace the player's own click handling; null keeps it.
 */
class OverrideVastContainerOnClick(
    val onClick: (() -> Unit)?,
    val onCompanionClick: (() -> Unit)?,
    val onDecClick: (() -> Unit)?,
)

@Composable
fun VastRenderer(
    obj: AdViewModel,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.Black,
    onClicks: OverrideVastContainerOnClick? = null,
) {
    Box(modifier.background(backgroundColor))
}
