/*
 * Builds call-to-action buttons in two fixed sizes on top of one private CTA composable. CTA draws
 * a Material Button with a molocoBlue background, white content and horizontal-only padding,
 * holding a single bold line of NativeAdText. CTASmall fixes the button at 94 by 30 dp with
 * slightly rounded corners and 10 sp text. CTAMedium fills the available width at 33 dp tall, with
 * square corners and 12 sp text. In both variants the caller's modifier comes first and the size
 * is chained after it. A preview renders the small variant with an overlong label, which maxLines
 * = 1 keeps to one line.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.moloco.sdk.internal.molocoBlue

private val CTASmallShape = RoundedCornerShape(3.dp)
private val CTASmallFontSize = 10.sp
private val CTAMediumShape: Shape = RectangleShape
private val CTAMediumFontSize = 12.sp

/**
 * Vertical padding is zero, so the label gets the full fixed button height; only 10 dp is added on
 * each side.
 */
private val CTAPaddingValues = PaddingValues(
    start = 10.dp,
    top = 0.dp,
    end = 10.dp,
    bottom = 0.dp
)

@Composable
private fun CTA(
    modifier: Modifier = Modifier,
    shape: Shape,
    fontSize: TextUnit,
    text: String,
    onClick: () -> Unit
) = Button(
    modifier = modifier,
    shape = shape,
    colors = ButtonDefaults.buttonColors(
        backgroundColor = molocoBlue,
        contentColor = Color.White
    ),
    onClick = onClick,
    contentPadding = CTAPaddingValues
) {
    // Passing a null onClick leaves all click handling to the enclosing Button.
    NativeAdText(
        text = text,
        fontSize = fontSize,
        maxLines = 1,
        fontWeight = FontWeight.Bold,
        onClick = null
    )
}

@Composable
fun CTASmall(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit
) = CTA(
    modifier = modifier.size(width = 94.dp, height = 30.dp),
    shape = CTASmallShape,
    fontSize = CTASmallFontSize,
    text = text,
    onClick = onClick
)

@Preview(device = "spec:width=1025dp,height=411dp,orientation=landscape")
@Composable
private fun CTAPreview() {
    MaterialTheme {
        CTASmall(text = "IS THIS THE REAL LIFE? IS THIS JUST FANTASY? CAUGHT IN A LANDSLIDE. NO ESCAPE FROM REALITY. MAMA JUST KILLED A MAN. PUT.", onClick = {})
    }
}

@Composable
fun CTAMedium(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit
) = CTA(
    modifier = modifier.fillMaxWidth().height(33.dp),
    shape = CTAMediumShape,
    fontSize = CTAMediumFontSize,
    text = text,
    onClick = onClick
)
