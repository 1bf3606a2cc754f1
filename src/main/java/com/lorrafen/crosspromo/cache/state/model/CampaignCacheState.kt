package com.lorrafen.crosspromo.cache.state.model

import java.io.File

/**
 * The cached files of one campaign and the orientation its page is made for.
 */
internal class CampaignCacheState(
    val directory: File,
    val orientation: Orientation
) {
    enum class Orientation { Landscape, Portrait, Any }
}
