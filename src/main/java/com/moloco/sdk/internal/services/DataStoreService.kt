/*
 * Declares a suspending key-value store with nullable typed getters, per-type removal by key and
 * one generic setter.
 */
package com.moloco.sdk.internal.services

interface DataStoreService {

    suspend fun getBoolean(key: String): Boolean?

    suspend fun getDouble(key: String): Double?

    suspend fun getFloat(key: String): Float?

    suspend fun getInt(key: String): Int?

    suspend fun getLong(key: String): Long?

    suspend fun getString(key: String): String?

    suspend fun removeBoolean(key: String)

    suspend fun removeDouble(key: String)

    suspend fun removeFloat(key: String)

    suspend fun removeInt(key: String)

    suspend fun removeLong(key: String)

    suspend fun removeString(key: String)

    /**
     * T is bounded by Any, so null cannot be stored; clearing a key goes through the typed remove
     * functions.
     */
    suspend fun <T : Any> set(key: String, newValue: T)
}
