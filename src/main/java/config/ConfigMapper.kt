package config

import remoteconfig.RemoteConfig

/**
 * Builds one feature's settings from the remote config; a missing config gives the defaults.
 */
interface ConfigMapper<T> {
    fun map(remoteConfig: RemoteConfig?): T
}
