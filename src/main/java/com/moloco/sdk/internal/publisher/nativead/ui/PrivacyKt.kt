/*
 * Shows the white privacy icon for native ads at a fixed size and sends its clicks to the caller,
 * with a design-tool preview.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.moloco.sdk.R

@Composable
fun Privacy(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // requiredSize keeps the icon at 20 dp even when the parent's constraints ask for another
    // size.
    Icon(
        painter = painterResource(R.drawable.moloco_privacy),
        contentDescription = "privacy",
        modifier = modifier
            .requiredSize(20.dp)
            .clickable(
                onClick = onClick
            ),
        tint = Color.White
    )
}

/**
 * Preview wraps Privacy in MaterialTheme and passes a click handler that does nothing.
 */
@Preview
@Composable
private fun PrivacyPreview() {
    MaterialTheme {
        Privacy(onClick = {})
    }
}
