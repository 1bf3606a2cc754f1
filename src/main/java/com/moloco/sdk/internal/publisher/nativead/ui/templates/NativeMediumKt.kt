/*
 * Lays out the medium native ad template inside NativeContainer: a header row with the icon beside
 * a column of title, optional sponsor text and optional rating, then the caller's content slot,
 * then the call-to-action. Variants such as the video template supply only the middle content, and
 * all text, images and click handlers come from NativeTemplateBaseData. Whether sponsor text
 * exists is passed to the container. The advertiser-info visibility that the container hands back
 * then sets the header's top padding: 0.dp when visible, 16.dp otherwise.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.moloco.sdk.R
import com.moloco.sdk.internal.publisher.nativead.ui.CTAMedium
import com.moloco.sdk.internal.publisher.nativead.ui.IconImageMedium
import com.moloco.sdk.internal.publisher.nativead.ui.TitleMedium
import com.moloco.sdk.internal.publisher.nativead.ui.SponsorTextMedium
import com.moloco.sdk.internal.publisher.nativead.ui.RatingMedium

/**
 * Shared horizontal inset, so the header row and any content slot that uses it line up at the same
 * left and right edges.
 */
val NativeMediumContentHorizontalPadding: Dp = 19.dp

@Composable
internal fun NativeMedium(
    modifier: Modifier = Modifier,
    data: NativeTemplateBaseData,
    content: @Composable ColumnScope.() -> Unit
) {
    // The trailing lambda must have a ColumnScope receiver, because content() is called directly
    // inside it. The header, slot and CTA therefore stack vertically in that order.
    NativeContainer(
        modifier,
        data.sponsored != null,
        data.privacyOnClick,
        data.mainLinkOnClick,
    ) { isAdvertiserInfoVisible ->
        Row(
            modifier = Modifier
                .padding(
                    start = NativeMediumContentHorizontalPadding,
                    top = if (isAdvertiserInfoVisible) 0.dp else 16.dp,
                    end = NativeMediumContentHorizontalPadding
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconImageMedium(
                imageUri = data.icon.uri,
                onClick = data.icon.onClick
            )

            // An 8.dp gap separates the text column from the icon.
            Column(modifier = Modifier.padding(start = 8.dp)) {
                TitleMedium(
                    text = data.title.text,
                    onClick = data.title.onClick
                )

                // Sponsor text and rating are each skipped when null, so the column may hold only
                // the title.
                data.sponsored?.let {
                    SponsorTextMedium(text = it.text, onClick = it.onClick)
                }
                data.rating?.let {
                    // toInt drops any fraction, so a rating of 4.7 is passed as 4 out of
                    // maxRating.
                    RatingMedium(
                        rating = it.rating.toInt(),
                        outOf = it.maxRating,
                        onClick = it.onClick
                    )
                }
            }
        }

        // The slot runs between header and CTA in ColumnScope, so it can use weight to claim the
        // height left between them.
        content()

        CTAMedium(
            text = data.cta.text,
            onClick = data.cta.onClick
        )
    }
}

// Preview.
@Preview(showBackground = true)
@Composable
private fun NativeMediumPreview() {
    MaterialTheme {
        // The preview uses fixed sample data, with a static drawable fitted into the full slot
        // area.
        NativeMedium(data = NativeTemplatePreviewData, content = {
            Image(
                painter = painterResource(R.drawable.preview_image),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit
            )
        })
    }
}
