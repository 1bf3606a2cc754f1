package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdViewModel
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService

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

/**
 * The renderer's mute button: the icon of the current state (muted or not), tinted, at [alignment] of the
 * player's box; a click asks for the other state.
 */
fun defaultMuteButton(
    alignment: Alignment,
    color: Color,
    mutePainter: Painter,
    unmutePainter: Painter,
): @Composable BoxScope.(
    Boolean,
    Boolean,
    (CustomUserEventBuilderService.UserInteraction.Button, CustomUserEventBuilderService.UserInteraction.Button.ButtonType) -> Unit,
    ((Boolean) -> Unit)?
) -> Unit = { muted, _, _, onMuteChange ->
    Icon(
        painter = if (muted) mutePainter else unmutePainter,
        contentDescription = if (muted) "unmute" else "mute",
        modifier = Modifier.align(alignment).clickable { onMuteChange?.invoke(!muted) },
        tint = color,
    )
}
