/*
 * Turns prepared native ad assets, looked up by fixed keys in their titles, images and data
 * collections, into template fields for rendering. Each provider returns null when its key has no
 * asset. Otherwise it wraps the asset's text, value or precached URI with a click handler from
 * createOnClick, which reports the asset id to the caller's onAssetIdClick. Container clicks
 * report a null id instead.
 */
package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeTemplateBaseData
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.PreparedNativeAsset
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.PreparedNativeAssets

/**
 * Assets without a link get no handler, so they render as non-clickable; linked assets forward
 * their own id.
 */
internal fun PreparedNativeAsset.createOnClick(onAssetIdClick: (assetId: Int?) -> Unit): (() -> Unit)? =
        if (link != null) { { onAssetIdClick(id) } } else null

/**
 * Always returns a non-null handler that reports a null asset id, marking a click outside any
 * specific asset.
 */
internal fun createContainerOnClick(onAssetIdClick: (assetId: Int?) -> Unit): (() -> Unit)? =
        { onAssetIdClick(null) }

/**
 * The privacy handler is passed through only when showAll is true; otherwise it is null.
 */
internal fun createPrivacyOnClick(showAll: Boolean, onPrivacyClick: () -> Unit): (() -> Unit)? =
        if (!showAll) null else onPrivacyClick

/**
 * title       titles[4]
 */
internal fun PreparedNativeAssets.provideTitle(onAssetIdClick: (assetId: Int?) -> Unit): NativeTemplateBaseData.TextField? = titles[4]?.let {
    NativeTemplateBaseData.TextField(
            text = it.text,
            onClick = it.createOnClick(onAssetIdClick)
    )
}

/**
 * icon        images[0]
 */
internal fun PreparedNativeAssets.provideIcon(onAssetIdClick: (assetId: Int?) -> Unit): NativeTemplateBaseData.Image? = images[0]?.let {
    NativeTemplateBaseData.Image(it.precachedAssetUri, it.createOnClick(onAssetIdClick))
}

/**
 * sponsored   data[5]
 */
internal fun PreparedNativeAssets.provideSponsored(onAssetIdClick: (assetId: Int?) -> Unit): NativeTemplateBaseData.TextField? = data[5]?.let {
    NativeTemplateBaseData.TextField(
            text = it.value,
            onClick = it.createOnClick(onAssetIdClick)
    )
}

/**
 * rating      data[7]
 */
internal fun PreparedNativeAssets.provideRating(onAssetIdClick: (assetId: Int?) -> Unit): NativeTemplateBaseData.Rating? = data[7]?.let {
    // A value that does not parse as a number falls back to 0: "4.5" gives 4.5f, "abc" gives 0f.
    // The scale is fixed at 5.
    val ratingValue = it.value.toFloatOrNull()
    NativeTemplateBaseData.Rating(
            rating = ratingValue ?: 0f,
            maxRating = 5,
            onClick = it.createOnClick(onAssetIdClick)
    )
}

/**
 * description titles[6]
 */
internal fun PreparedNativeAssets.provideDescription(onAssetIdClick: (assetId: Int?) -> Unit): NativeTemplateBaseData.TextField? = titles[6]?.let {
    NativeTemplateBaseData.TextField(
            text = it.text,
            onClick = it.createOnClick(onAssetIdClick)
    )
}

/**
 * cta         data[8], always clickable
 */
internal fun PreparedNativeAssets.provideCTAText(onAssetIdClick: (assetId: Int?) -> Unit): NativeTemplateBaseData.CTA? = data[8]?.let {
    // Unlike the other fields, this handler does not check the asset's link, so the CTA is
    // clickable whenever the asset exists.
    NativeTemplateBaseData.CTA(
            text = it.value,
            onClick = { onAssetIdClick(it.id) }
    )
}
