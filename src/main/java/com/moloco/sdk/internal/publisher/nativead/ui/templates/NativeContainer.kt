package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.moloco.sdk.internal.publisher.nativead.ui.Privacy
import com.moloco.sdk.internal.publisher.nativead.ui.SponsorLabel
import com.moloco.sdk.internal.publisher.nativead.ui.clickable

/**
 * The frame of every native template: a white card that reports a click on its free area through
 * [mainLinkOnClick], topped, when [isAdvertiserInfoVisible], by the "Sponsored" label; the privacy icon
 * shows only with a [privacyOnClick]. The template's own rows follow in [content].
 */
@Composable
internal fun NativeContainer(
    modifier: Modifier = Modifier,
    isAdvertiserInfoVisible: Boolean,
    privacyOnClick: (() -> Unit)?,
    mainLinkOnClick: (() -> Unit)?,
    content: @Composable ColumnScope.(isAdvertiserInfoVisible: Boolean) -> Unit,
) {
    Box(modifier.background(Color.White).clickable(mainLinkOnClick)) {
        Column(Modifier.fillMaxSize()) {
            if (isAdvertiserInfoVisible || privacyOnClick != null) {
                Row(Modifier.fillMaxWidth().padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
                    if (isAdvertiserInfoVisible) SponsorLabel()
                    Spacer(Modifier.weight(1f))
                    if (privacyOnClick != null) {
                        Privacy(Modifier.background(Color(0xFF969696)), onClick = privacyOnClick)
                    }
                }
            }
            content(isAdvertiserInfoVisible)
        }
    }
}
