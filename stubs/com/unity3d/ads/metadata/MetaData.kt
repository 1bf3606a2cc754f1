package com.unity3d.ads.metadata

import android.content.Context

/** Stand-in for the Unity Ads SDK (its AAR is not in the build): the members the ads area calls; it keeps what it is told. */
class MetaData(private val context: Context) {
    private val pending = mutableMapOf<String, Any?>()
    fun set(key: String, value: Any?): Boolean { pending[key] = value; return true }
    fun commit() { committed.putAll(pending) }

    companion object {
        /** What has been committed in this process. */
        val committed = mutableMapOf<String, Any?>()
    }
}
