/*
 * Renders the medium template with a VAST video in the content slot between the header and the
 * CTA. The video uses the shared horizontal inset, takes the column's remaining height and routes
 * its clicks to data.video.onClick.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.moloco.sdk.internal.publisher.nativead.ui.clickable
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.OverrideVastContainerOnClick
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VastRenderer

@Composable
internal fun NativeMediumVideo(
    modifier: Modifier = Modifier,
    data: NativeMediumVideoData,
) {
    // weight(1f, true) makes the video fill whatever height the header and CTA leave, which is
    // possible only because the slot runs in ColumnScope. The same video.onClick is given to the
    // modifier and to all three OverrideVastContainerOnClick arguments, so every listed click
    // route reaches one handler.
    NativeMedium(modifier, data, content = {
        val video = data.video
        val onClickModifier = Modifier
            .padding(
                horizontal = NativeMediumContentHorizontalPadding,
                vertical = 6.dp,
            )
            .weight(1f, true)
            .fillMaxWidth()
            .clickable(video.onClick)

        VastRenderer(
            obj = video.vastAdViewModel,
            modifier = onClickModifier,
            backgroundColor = Color.Black,
            onClicks = OverrideVastContainerOnClick(
                data.video.onClick,
                data.video.onClick,
                data.video.onClick,
            ),
        )
    })
}

// Preview.
@Preview(showBackground = true)
@Composable
private fun NativeMediumVideoPreview() {
    // The preview renders with fixed sample video data.
    MaterialTheme {
        NativeMediumVideo(data = NativeMediumVideoPreviewData)
    }
}
