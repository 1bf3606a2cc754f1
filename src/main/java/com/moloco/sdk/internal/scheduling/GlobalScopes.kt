/*
 * Holds two shared coroutine scopes, one on the IO dispatcher and one on Default.
 */
package com.moloco.sdk.internal.scheduling

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

internal object GlobalScopes {
    val globalIOScope = CoroutineScope(Dispatchers.IO)
    val globalDefaultScope = CoroutineScope(Dispatchers.Default)
}
