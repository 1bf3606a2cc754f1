package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import android.app.Activity
import android.widget.FrameLayout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView

/**
 * The native ad view that the providers return: hosts the template's Compose content, handed a modifier
 * that fills the view. It composes once attached to the activity's window.
 */
internal class NativeAdComposeViewWrapper(
    activity: Activity,
    content: @Composable (Modifier) -> Unit,
) : FrameLayout(activity) {
    init {
        addView(ComposeView(activity).apply { setContent { content(Modifier.fillMaxSize()) } })
    }
}
