package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAd

/**
 * Stand-in for the Moloco SDK's ad renderer: the native ad's assets once fetched, keyed by asset id.
 * A null link leaves the asset's view without a click.
 */
sealed class PreparedNativeAsset(val id: Int, val link: String?) {
    class Title(id: Int, link: String?, val text: String) : PreparedNativeAsset(id, link)
    class Image(id: Int, link: String?, val precachedAssetUri: String) : PreparedNativeAsset(id, link)
    class Data(id: Int, link: String?, val value: String) : PreparedNativeAsset(id, link)
    class Video(id: Int, link: String?, val vastAd: VastAd) : PreparedNativeAsset(id, link)
}

class PreparedNativeAssets(
    val titles: Map<Int, PreparedNativeAsset.Title> = emptyMap(),
    val images: Map<Int, PreparedNativeAsset.Image> = emptyMap(),
    val data: Map<Int, PreparedNativeAsset.Data> = emptyMap(),
    val videos: Map<Int, PreparedNativeAsset.Video> = emptyMap(),
)
