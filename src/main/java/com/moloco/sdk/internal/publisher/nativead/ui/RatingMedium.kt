/*
 * Draws a rating as a line of filled and empty star characters through the shared native text
 * composable, with a fixed amber colour and 10sp size.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/** The rating as filled and empty stars: [rating] of [outOf]. */
@Composable
internal fun RatingMedium(
    modifier: Modifier = Modifier,
    rating: Int,
    outOf: Int,
    onClick: (() -> Unit)?,
) {
    // Clamped so that neither repeat gets a negative count: a rating of 7 with outOf 5 draws five
    // filled stars and none empty, and -2 draws five empty ones.
    val filled = rating.coerceIn(0, outOf)
    NativeAdText(
        modifier = modifier,
        text = "\u2605".repeat(filled) + "\u2606".repeat(outOf - filled),
        color = Color(0xFFE8A000),
        fontSize = 10.sp,
        onClick = onClick
    )
}
