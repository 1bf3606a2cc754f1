/*
 * Renders one line of native ad text by default, with the caller's text, color, size and weight.
 * The font family, zero letter spacing and ellipsis on overflow are fixed here, so all native ad
 * text shares one look. Clicks go through the modifier chain.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.moloco.sdk.R

/**
 * Built once at file level, so every NativeAdText call reuses one FontFamily and does not rebuild
 * it on each recomposition.
 */
private val NativeAdTextFont = FontFamily(
    Font(R.font.inter_regular)
)

@Composable
fun NativeAdText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Color.White,
    maxLines: Int = 1,
    fontWeight: FontWeight? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    onClick: (() -> Unit)?
) {
    // onClick may be null and is passed as is to the package's own clickable modifier.
    Text(
        text = text,
        modifier = modifier.clickable(
            onClick = onClick
        ),
        color = color,
        maxLines = maxLines,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = NativeAdTextFont,
        letterSpacing = 0.sp,
        overflow = TextOverflow.Ellipsis
    )
}
