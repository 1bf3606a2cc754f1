/*
 * Immutable value implementation of CacheSizeEventConfig whose equality, hashing and copying come
 * from its five constructor properties.
 */
package cache.size

internal data class CacheSizeEventConfigImpl(
    override val isEnabled: Boolean,
    override val thresholdMb: Long,
    override val snapshotDepth: Int,
    override val minSnapshotFileSizeBytes: Long,
    override val interval: Int,
) : CacheSizeEventConfig
