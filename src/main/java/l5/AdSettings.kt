package l5

import i3.AdInfo
import j5.LoadParams
import m5.BannerConfig
import zc.LoadConfig

/** How a loaded ad was asked for. */
class AdSettings(
    val adInfo: AdInfo,
    val loadParams: LoadParams,
    val isBanner: Boolean,
    val loadConfig: LoadConfig,
    val bannerConfig: BannerConfig
)
