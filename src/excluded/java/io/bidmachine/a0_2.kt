/*
 * Holds the paused state of a runTask call on task y: invokeSuspend stores the incoming result in
 * x, flags z and calls runTask again with itself.
 */
package io.bidmachine

class a0_2(
    @JvmField val y: AdResponseCacheParamsCollector.Task,
    completion: t40.d_2
): t40.d_2(completion) {

    @JvmField var s: AdResponseCacheParamsCollector.Task? = null

    @JvmField var t: Any? = null
    @JvmField var u: Map<*, *>? = null
    @JvmField var v: o40.d_2? = null
    @JvmField var w: o40.d_2? = null

    @JvmField var x: Any? = null
    @JvmField var z: Int = 0


    override fun invokeSuspend(x: Any): Any? {
        this.x = x
        // OR with Int.MIN_VALUE sets only the top bit and keeps the rest, so z = 1 becomes
        // 0x80000001.
        this.z = z or Int.MIN_VALUE
        return y.runTask(null, this)
    }
}
