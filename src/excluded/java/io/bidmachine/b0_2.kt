/*
 * Builds a log message from the task's action value followed by the cache params j rendered by
 * v10.z_2.h.
 */
package io.bidmachine

import kotlin.jvm.internal.Lambda

class b0_2(
    @JvmField val i: AdResponseCacheParamsCollector.Task,
    @JvmField val j: o40.d_2
): Lambda<String>(0), Function0<String> {

    override fun invoke(): String = i.c.getActionValue() + ". Collected cache params: " + v10.z_2.h(j)
}
