/*
 * Renders an ad icon that Coil loads asynchronously from a URI, in two presets that differ only in
 * size and corner radius: 64 dp with 7 dp corners and 42 dp with 5 dp corners. Each preset appends
 * its size to the caller's modifier and hands off to one private composable that clips the image,
 * attaches the optional click handler and crops the image to fill.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

@Composable
private fun IconImagePreview() {
    MaterialTheme {
        IconImageSmall(
            modifier = Modifier.size(64.dp),
            imageUri = "https://assets.example/cdn/test/icon-88x88.png",
            onClick = {},
        )
    }
}

@Composable
internal fun IconImageSmall(
    modifier: Modifier = Modifier,
    imageUri: String,
    onClick: (() -> Unit)?,
) {
    // The size is appended after the caller's modifier, so a size the caller set earlier in the
    // chain constrains this one.
    IconImage(
        modifier = modifier
            .size(size = 64.dp),
        imageUri = imageUri,
        roundedCornerShape = RoundedCornerShapeSmall,
        onClick = onClick,
    )
}

@Composable
internal fun IconImageMedium(
    modifier: Modifier = Modifier,
    imageUri: String,
    onClick: (() -> Unit)?,
) {
    IconImage(
        modifier = modifier
            .size(size = 42.dp),
        imageUri = imageUri,
        roundedCornerShape = RoundedCornerShapeMedium,
        onClick = onClick,
    )
}

@Composable
private fun IconImage(
    modifier: Modifier = Modifier,
    imageUri: String,
    roundedCornerShape: RoundedCornerShape,
    onClick: (() -> Unit)?,
) {
    // Crop scales the image to fill the clipped box and trims the overflow instead of leaving
    // empty bands.
    AsyncImage(
        imageUri,
        contentDescription = "ad icon",
        modifier = modifier
            .clip(roundedCornerShape)
            .clickable(onClick = onClick),
        contentScale = ContentScale.Crop
    )
}

@Suppress("PrivatePropertyName")
private val RoundedCornerShapeSmall = RoundedCornerShape(7.dp)
@Suppress("PrivatePropertyName")
private val RoundedCornerShapeMedium = RoundedCornerShape(5.dp)
