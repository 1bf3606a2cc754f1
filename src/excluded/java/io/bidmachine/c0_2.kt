/*
 * A two-argument coroutine block that, when run, passes the cache params t to the task's
 * e.onCollected and then finishes with Unit.
 */
package io.bidmachine

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class c0_2(
    @JvmField val s: AdResponseCacheParamsCollector.Task,
    @JvmField val t: o40.d_2,
    completion: Continuation<Any?>?
): t40.j(2, completion), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        c0_2(s, t, completion as Continuation<Any?>) as Continuation<Unit>

    /**
     * Each call builds a fresh copy bound to the given continuation and runs it straight away with
     * Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation<*>) as c0_2).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any): Any? {
        // The incoming result goes to m40.t_2.b before the callback runs.
        m40.t_2.b(result)
        s.e.onCollected(t)
        return Unit
    }
}
