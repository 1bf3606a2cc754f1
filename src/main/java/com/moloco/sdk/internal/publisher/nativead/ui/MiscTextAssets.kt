/*
 * Provides the text styles for native ad parts, each a thin wrapper that passes a fixed color,
 * font size and weight to NativeAdText along with the caller's modifier and optional click
 * handler. The sponsor label reads its text from a string resource and passes a null handler,
 * while the others take their text from the caller. The colors are opaque ARGB values.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
internal fun SponsorLabel(
    modifier: Modifier = Modifier,
) {
    NativeAdText(
        modifier = modifier,
        text = stringResource(com.moloco.sdk.R.string.moloco_sponsored),
        color = Color(0xFF969696),
        fontSize = 8.sp,
        fontWeight = SponsorTextWeight,
        onClick = null
    )
}

/**
 * The Small variants use the larger fonts: 12 sp sponsor text and a 15 sp title, against 10 sp and
 * 12 sp for Medium.
 */
@Composable
internal fun SponsorTextSmall(
    modifier: Modifier = Modifier,
    text: String,
    onClick: (() -> Unit)?,
) {
    NativeAdText(
        modifier = modifier,
        text = text,
        color = TitleColor,
        fontSize = 12.sp,
        fontWeight = SponsorTextWeight,
        onClick = onClick
    )
}

@Composable
internal fun SponsorTextMedium(
    modifier: Modifier = Modifier,
    text: String,
    onClick: (() -> Unit)?,
) {
    NativeAdText(
        modifier = modifier,
        text = text,
        color = TitleColor,
        fontSize = 10.sp,
        fontWeight = SponsorTextWeight,
        onClick = onClick
    )
}

@Composable
internal fun TitleSmall(
    modifier: Modifier = Modifier,
    text: String,
    onClick: (() -> Unit)?,
) {
    NativeAdText(
        modifier = modifier,
        text = text,
        color = TitleColor,
        fontSize = 15.sp,
        fontWeight = TitleFontWeight,
        onClick = onClick
    )
}

@Composable
internal fun TitleMedium(
    modifier: Modifier = Modifier,
    text: String,
    onClick: (() -> Unit)?,
) {
    NativeAdText(
        modifier = modifier,
        text = text,
        color = TitleColor,
        fontSize = 12.sp,
        fontWeight = TitleFontWeight,
        onClick = onClick
    )
}

/**
 * The sponsor texts and the titles share this color, so they keep the same gray.
 */
@Suppress("PrivatePropertyName")
private val TitleColor = Color(0xFF505050)

@Suppress("PrivatePropertyName")
private val TitleFontWeight = FontWeight.SemiBold

@Suppress("PrivatePropertyName")
private val SponsorTextWeight = FontWeight.Bold
