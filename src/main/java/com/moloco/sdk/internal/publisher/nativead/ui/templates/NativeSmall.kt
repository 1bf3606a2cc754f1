/*
 * Lays out the small native template inside the shared container as one row: the icon, then a text
 * column with the title and the optional sponsor text and rating, then the CTA. A null sponsored
 * or rating simply drops that line from the column.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.moloco.sdk.internal.publisher.nativead.ui.CTASmall
import com.moloco.sdk.internal.publisher.nativead.ui.IconImageSmall
import com.moloco.sdk.internal.publisher.nativead.ui.RatingMedium
import com.moloco.sdk.internal.publisher.nativead.ui.SponsorTextSmall
import com.moloco.sdk.internal.publisher.nativead.ui.TitleSmall

/** The small template: one row of icon, title with sponsor text and rating, and the CTA. */
@Composable
internal fun NativeSmall(
    modifier: Modifier = Modifier,
    data: NativeTemplateBaseData,
) {
    // A non-null sponsored also turns on the container's "Sponsored" label, so the label and the
    // sponsor text appear together or not at all.
    NativeContainer(
        modifier,
        data.sponsored != null,
        data.privacyOnClick,
        data.mainLinkOnClick,
    ) {
        Row(Modifier.padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            IconImageSmall(imageUri = data.icon.uri, onClick = data.icon.onClick)
            // weight(1f) lets the text column take all the width the icon and CTA leave, which
            // keeps the CTA at the row's end.
            Column(Modifier.padding(horizontal = 8.dp).weight(1f)) {
                TitleSmall(text = data.title.text, onClick = data.title.onClick)
                data.sponsored?.let { SponsorTextSmall(text = it.text, onClick = it.onClick) }
                // The float rating is truncated toward zero, so 4.7 of 5 shows four filled stars.
                data.rating?.let { RatingMedium(rating = it.rating.toInt(), outOf = it.maxRating, onClick = it.onClick) }
            }
            CTASmall(text = data.cta.text, onClick = data.cta.onClick)
        }
    }
}
