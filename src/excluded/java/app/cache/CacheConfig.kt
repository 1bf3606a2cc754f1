/*
 * Bundles two integer ConfigValue settings, analyticsThreshold and skipThreshold, into one
 * immutable value.
 */
package app.cache

import config.ConfigValue

internal data class CacheConfig(
    val analyticsThreshold: ConfigValue<Int>,
    val skipThreshold: ConfigValue<Int>,
)
