/*
 * Builds the mute toggle for native video ads from the shared defaultMuteButton, with black icons
 * aligned to the center end of the enclosing Box. It returns a composable lambda that callers run
 * in a BoxScope with two Boolean flags, a button interaction callback and an optional Boolean
 * callback.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.moloco.sdk.R
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.defaultMuteButton
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService

@Composable
fun nativeVideoMuteButton(): @Composable BoxScope.(
    Boolean,
    Boolean,
    (ui: CustomUserEventBuilderService.UserInteraction.Button, type: CustomUserEventBuilderService.UserInteraction.Button.ButtonType) -> Unit,
    ((Boolean) -> Unit)?
) -> Unit = defaultMuteButton(
    alignment = Alignment.CenterEnd,
    color = Color.Black,
    mutePainter = painterResource(R.drawable.moloco_twotone_volume_off_24),
    unmutePainter = painterResource(R.drawable.moloco_twotone_volume_up_24)
)
