package m5

import zc.BaseLoaderConfig

/** Banner settings of a network's loader. */
class BannerConfig(val baseConfig: BaseLoaderConfig)
