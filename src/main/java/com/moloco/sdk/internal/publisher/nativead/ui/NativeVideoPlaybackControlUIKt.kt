package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/**
 * A private lambda that defines the UI for video playback controls in native ads.
 *
 * @param muted Boolean value indicating whether the video is currently muted.
 * @param onClickMute Lambda function to be invoked when the mute/unmute button is clicked.
 */
private val NativeVideoPlaybackControlUI: @Composable BoxScope.(
    muted: Boolean,
    onClickMute: () -> Unit
) -> Unit = { muted, onClickMute ->
    MuteButton(
        muted = muted,
        onClickMute = onClickMute
    ) { _, _ -> }
}

/**
 * Every call returns the same private lambda instance. Its trailing MuteButton callback ignores
 * both arguments, so button events passed to it go nowhere.
 */
fun getNativeVideoPlaybackControlUI() = NativeVideoPlaybackControlUI
