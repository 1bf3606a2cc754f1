package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService.UserInteraction.Button

/** The native video's mute button in the player's box: a click asks to toggle the sound. */
@Composable
internal fun BoxScope.MuteButton(
    muted: Boolean,
    onClickMute: () -> Unit,
    onButtonRendered: (Button, Button.ButtonType) -> Unit,
) = nativeVideoMuteButton()(this, muted, true, onButtonRendered) { onClickMute() }
