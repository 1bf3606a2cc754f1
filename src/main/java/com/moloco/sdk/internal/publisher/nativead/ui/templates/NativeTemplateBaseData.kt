package com.moloco.sdk.internal.publisher.nativead.ui.templates

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdViewModel

/**
 * What every native template shows: title, icon and CTA, with optional sponsor text and rating. A null
 * click handler leaves its element without a click.
 */
open class NativeTemplateBaseData(
    val title: TextField,
    val sponsored: TextField?,
    val icon: Image,
    val rating: Rating?,
    val cta: CTA,
    val privacyOnClick: (() -> Unit)?,
    val mainLinkOnClick: (() -> Unit)?,
) {
    class TextField(val text: String, val onClick: (() -> Unit)?)
    class Image(val uri: String, val onClick: (() -> Unit)?)
    class Rating(val rating: Float, val maxRating: Int, val onClick: (() -> Unit)?)
    class CTA(val text: String, val onClick: () -> Unit)
}

/** Sample data of the templates' previews. */
internal val NativeTemplatePreviewData = NativeTemplateBaseData(
    NativeTemplateBaseData.TextField("Sample Title") {},
    NativeTemplateBaseData.TextField("Sample Studio") {},
    NativeTemplateBaseData.Image("") {},
    NativeTemplateBaseData.Rating(4.0f, 5) {},
    NativeTemplateBaseData.CTA("Download Now") {},
    {},
    {}
)

/** Sample data of the video template's preview: a video area that plays nothing. */
internal val NativeMediumVideoPreviewData = NativeMediumVideoData(
    NativeMediumVideoData.Video(object : AdViewModel {}) {},
    NativeTemplatePreviewData.title,
    NativeTemplatePreviewData.sponsored,
    NativeTemplatePreviewData.icon,
    NativeTemplatePreviewData.rating,
    NativeTemplatePreviewData.cta,
    {},
    {}
)
