/*
 * Extends the base template data with one video element; every other field is forwarded unchanged
 * to NativeTemplateBaseData.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdViewModel

class NativeMediumVideoData(
    val video: Video,
    title: NativeTemplateBaseData.TextField,
    sponsored: NativeTemplateBaseData.TextField?,
    icon: NativeTemplateBaseData.Image,
    rating: NativeTemplateBaseData.Rating?,
    cta: NativeTemplateBaseData.CTA,
    privacyOnClick: (() -> Unit)?,
    mainLinkOnClick: (() -> Unit)?
) : NativeTemplateBaseData(
    title,
    sponsored,
    icon,
    rating,
    cta,
    privacyOnClick,
    mainLinkOnClick
) {
    /**
     * Pairs the VAST view model that renders the video with an optional click handler for the
     * video area.
     */
    class Video(
        val vastAdViewModel: AdViewModel,
        val onClick: (() -> Unit)?,
    )
}
