/*
 * Builds one instance lazily on the first call, and every later Json() call returns that same
 * object.
 */
package com.moloco.sdk.internal

import com.google.gson.internal.i_2
import m00.a_2

internal fun Json() =
    instance

private val instance: a_2 by lazy {
    i_2.a {
        d = true
        c = true
    }
}
